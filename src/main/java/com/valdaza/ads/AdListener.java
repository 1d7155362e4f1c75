package com.valdaza.ads;

/**
 * Listener that an AdManager may hold; AdManager calls no method of it.
 */
public interface AdListener {
}
