package com.quamevo.libs.api.convert

/** The same body-to-String factory: every MiscApi result is a String the caller parses. */
typealias ConverterFactory = FallbackConverter
