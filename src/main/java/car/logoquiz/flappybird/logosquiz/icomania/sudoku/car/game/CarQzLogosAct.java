package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import quiz.engine.core.logo.game.ui.LogosActivity;

/**
 * The logos screen of this game: the engine's, laid out by CarQzGameConfig.
 */
public class CarQzLogosAct extends LogosActivity {
}
