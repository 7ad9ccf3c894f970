/*
 * Empty abstract base type: only its subclasses can be instantiated.
 */
package lib.app.service;

public abstract class ServiceHandler {
}
