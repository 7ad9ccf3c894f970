/*
 * Tells the quiz engine which activity class to open for the logos, main, stages and quiz screens,
 * returning one fixed class for each.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import quiz.engine.core.logo.game.ActivityRegistry;

public class CarQzActivityRegistry extends ActivityRegistry {

    @Override
    public Class getLogosActivityClass() {
        return CarQzLogosAct.class;
    }

    @Override
    public Class getMainActivityClass() {
        return CarQzMainActivity.class;
    }

    @Override
    public Class getStagesActivityClass() {
        return CarQzStagesActivity.class;
    }

    @Override
    public Class getQuizActivityClass() {
        return WordQuizActivity.class;
    }
}
