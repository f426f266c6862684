package com.calsanex.vivo.advert;

/**
 * Empty final class with no fields or methods.
 */
public final class ViVoAdvert$$ExternalSyntheticApiModelOutline0 {}
