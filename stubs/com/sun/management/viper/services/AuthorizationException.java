/*
 * Stand-in for the viper console framework (not the real framework): thrown by a service when
 * the caller is not permitted.
 */
package com.sun.management.viper.services;

/**
 * The caller is not permitted to make the call.
 */
public class AuthorizationException extends Exception {
}
