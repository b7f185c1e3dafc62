/*
 * Collectible 24 by 24 actor placed at a given point and removed from its stage once collected.
 */
package com.valtador.actors;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valtador.base.SpriteActor;

public class Coin extends SpriteActor {

    public Coin(Sprite sprite, float x, float y) {
        super(sprite);
        sprite.setSize(24, 24);
        setSize(24, 24);
        setPosition(x,y);
        sprite.setPosition(x, y);
    }

    /**
     * Called by SpineActor when the hero passes over this coin.
     */
    public void collected() {
        remove();
    }


}
