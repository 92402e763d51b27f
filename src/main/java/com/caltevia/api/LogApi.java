package com.caltevia.api;

/**
 * Marker type for the public API; LogBlockApi is its only shown implementation.
 */
public interface LogApi {
}
