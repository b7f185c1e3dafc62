/*
 * Actor that draws one sprite. Whenever the actor's position, size or rotation changes, the sprite
 * takes the actor's bounds, origin and rotation, so it stays in step even when a subclass draws it
 * itself. The sprite's own colour is left alone, so subclasses tint it through sprite.setColor.
 */
package com.valtador.base;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SpriteActor extends Actor {
    protected Sprite sprite;

    public SpriteActor(Sprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        sprite.draw(batch, getColor().a * parentAlpha);
    }

    @Override
    protected void positionChanged() {
        updateSprite();
    }

    @Override
    protected void sizeChanged() {
        updateSprite();
    }

    @Override
    protected void rotationChanged() {
        updateSprite();
    }

    private void updateSprite() {
        sprite.setBounds(getX(), getY(), getWidth(), getHeight());
        sprite.setOrigin(getOriginX(), getOriginY());
        sprite.setRotation(getRotation());
    }
}
