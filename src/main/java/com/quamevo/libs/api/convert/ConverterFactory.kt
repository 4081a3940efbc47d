package com.quamevo.libs.api.convert

/** The same body-to-String factory: every YiTiCMService result is a String the caller parses. */
typealias ConverterFactory = FallbackConverter
