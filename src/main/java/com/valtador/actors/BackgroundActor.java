/*
 * Backdrop actor fixed at the origin with a 600 by 1000 size.
 */
package com.valtador.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valtador.base.SpriteActor;

public class BackgroundActor extends SpriteActor {

    public BackgroundActor(Sprite sprite) {
        super(sprite);
        setSize(600, 1000);
        setPosition(0, 0);
    }

    /**
     * Passes parentAlpha to the sprite as its alpha, without applying the actor's own color.
     */
    public void draw(Batch batch, float parentAlpha) {
       sprite.draw(batch, parentAlpha);
    }
}
