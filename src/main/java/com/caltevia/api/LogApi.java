package com.caltevia.api;

/**
 * Marker type for the public API, implemented by LogBlockApi.
 */
public interface LogApi {
}
