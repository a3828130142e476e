package com.rallator.pyramidchain.utils;

/**
 * The result of PhonePlaceUtils.parsePhone (province, city, carrier of a number).
 */
public class Phone extends PhonePlaceUtils.PhoneLocation {
}
