/*
 * Stick that grows upward from a 5 by 5 block by 10 pixels each frame until fall is called, then
 * tips over by rotating about its bottom-left origin.
 */
package com.valtador.actors;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valtador.base.SpriteActor;

public class StickActor extends SpriteActor {

    private boolean growing = true;

    public void setGrowing(boolean growing) {
        this.growing = growing;
    }

    public StickActor(Sprite sprite, float x, float y) {
        super(sprite);

        setPosition(x, y);
        setSize(5, 5);
        setOrigin(0,0);

        this.sprite.setColor(0.07f, 0.22f, 0.39f, 1);
    }

    @Override
    public void act(float delta) {
        if(growing) {
            // Growth happens per frame and is not scaled by delta, so its speed follows the frame
            // rate.
            setHeight(getHeight() + 10);
        }

        super.act(delta);
    }

    public void fall(Runnable r) {
        growing = false;
        // A short pause, then a 90-degree clockwise turn with a bounce, then the callback runs.
        addAction(Actions.sequence(Actions.delay(.15f), Actions.rotateBy(-90,0.5f, Interpolation.bounceOut),Actions.run(r)));
    }
}
