/*
 * Declares a single source from which callers obtain the game configuration.
 */
package quiz.engine.core.logo.game.config;

public interface GameConfigProvider {
    GameConfig getGameConfig();
}
