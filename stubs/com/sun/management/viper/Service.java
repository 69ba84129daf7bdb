/*
 * Stand-in for the viper console framework (not the real framework): a service that a tool
 * obtains through ToolInfrastructure. Services are RMI remote objects.
 */
package com.sun.management.viper;

import java.rmi.Remote;

/**
 * A remote service served by the console's server.
 */
public interface Service extends Remote {
}
