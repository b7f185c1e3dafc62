/*
 * Builds a fixed-size, fixed-position scene2d table with two public black labels sharing one font
 * loaded from internal files.
 */
package com.valtador.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class ScoresTable extends Table {

    public Label score;
    public Label coins;

    public ScoresTable(){
        setSize(600, 100);
        // The position sets the table's bottom-left corner.
        setPosition(0, 900);
        BitmapFont font = new BitmapFont(Gdx.files.internal("data/fonts/roboto.fnt"));
        Label.LabelStyle style = new Label.LabelStyle(font, Color.BLACK);
        score = new Label("scores", style);
        coins = new Label("coins", style);

        // The score's cell takes the spare width, so the score sits at the left edge and the coins
        // at the right edge.
        add(score).expandX().left();
        add(coins).right();
    }
}
