package lib.app.service;

/**
 * Handles a game's background service; a game without one has none.
 */
public abstract class ServiceHandler {
}
