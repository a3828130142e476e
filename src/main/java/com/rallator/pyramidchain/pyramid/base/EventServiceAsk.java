package com.rallator.pyramidchain.pyramid.base;

/**
 * EventBus event posted on each polling tick; subscribers send their next status request.
 */
public class EventServiceAsk {
}
