/*
 * Registers this game's instances with the shared engine when the application starts.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.config;

import com.mimetra.app.BaseApplication;

import car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.AppMetaContext;
import car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.CarQzActivityRegistry;
import lib.app.meta.BaseAppMetaContext;
import quiz.engine.core.logo.game.ActivityRegistry;
import quiz.engine.core.logo.game.config.GameConfig;

public class GameSetup {
	/** Makes this game's meta context and activity registry the ones the engine uses, then initializes. */
	public static void setup(BaseApplication app) {
		AppMetaContext metaContext = new AppMetaContext();
		// These registrations come before onInitialize, so anything it runs can already reach them
		// through the static getters; one metaContext serves both as the meta context and as the
		// game config provider.
		BaseAppMetaContext.setInstance(metaContext);
		GameConfig.setProvider(metaContext);
		ActivityRegistry.setInstance(new CarQzActivityRegistry());
		metaContext.onInitialize(app);
	}
}
