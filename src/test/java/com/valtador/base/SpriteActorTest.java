/*
 * Builds a StickActor at 66, 256, then changes its height and rotation. It checks that the sprite
 * picks up the position, size and rotation and keeps origin y at 0.
 */
package com.valtador.base;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valtador.actors.StickActor;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SpriteActorTest {
    @Test
    public void spriteFollowsActorPositionSizeAndRotation() {
        StickActor stick = new StickActor(new Sprite(), 66, 256);
        stick.setHeight(105);
        stick.rotateBy(-90);
        assertEquals(66, stick.sprite.getX(), 0.01f);
        assertEquals(256, stick.sprite.getY(), 0.01f);
        assertEquals(105, stick.sprite.getHeight(), 0.01f);
        assertEquals(-90, stick.sprite.getRotation(), 0.01f);
        assertEquals(0, stick.sprite.getOriginY(), 0.01f);
        // A fresh Sprite starts white, so a red channel of 0.07 must come from the stick itself;
        // updateSprite leaves the colour untouched.
        assertEquals(0.07f, stick.sprite.getColor().r, 0.01f);
    }
}
