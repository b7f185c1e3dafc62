/*
 * Platform block 256 pixels high that starts with zero width at x 800, is tinted dark blue, and
 * moves itself to the front on every frame.
 */
package com.valtador.actors;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valtador.base.SpriteActor;

public class GroundActor extends SpriteActor {

    public GroundActor(Sprite sprite) {
        super(sprite);
        setHeight(256);
        setWidth(0);
        this.sprite.setSize(0, 256);
        setX(800);
        this.sprite.setColor(0.07f, 0.22f, 0.39f, 1);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        toFront();
    }
}
