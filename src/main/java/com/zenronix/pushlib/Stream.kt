package com.zenronix.pushlib

import java.io.InputStream

/**
 * Reads a stream fully into a string, 1024 bytes at a time, and always closes it; a read error
 * returns the text gathered so far.
 */
fun InputStream.parseString(): String {
    val sb = StringBuilder()
    try {
        val buffer=ByteArray(1024)
        var len=read(buffer)
        while (len!=-1){
            sb.append(String(buffer,0,len))
            len=read(buffer)
        }
    }catch (e:Exception){
    }finally {
        close()
    }
    return sb.toString()
}
