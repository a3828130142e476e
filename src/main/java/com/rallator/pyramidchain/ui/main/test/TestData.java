package com.rallator.pyramidchain.ui.main.test;

/**
 * Placeholder state of the test screen; it carries no data yet.
 */
public class TestData {
}
