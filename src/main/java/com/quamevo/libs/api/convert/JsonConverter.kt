package com.quamevo.libs.api.convert

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Json 对象转换基类，支持从 Json String 转为实体数据对象 [T]。
 * @param mClass 需要判断的注解类；
 * [parse] 字符串转实体对象方法；
 * */
abstract class JsonConverter<T>(private val mClass: Class<out Annotation>): Converter.Factory() {

    /**
     * 重写负责转换的类，返回泛型为类型参数 [T]；
     * @param s 接口调用者传递过来的 Json String 字符串；
     * @return 转换之后的实例对象；
     * */
    abstract fun parse(s: String?): T?


    /**
     * 重写真正的转换方法，这里先根据注解的类型来判断是否需要转换，如果不是需要转换成的类型，直接返回 null；
     * 否则，返回实际集成 [Converter] 的实现（[BodyConverter]）；
     * */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // A converter is returned only when the endpoint carries the mClass annotation. Returning
        // null lets Retrofit try the next factory.
        annotations.forEach { annotation ->
            if (mClass == annotation.annotationClass.java) {
                return BodyConverter()
            }
        }
        return null
    }

    /**
     * 实际转换类，负责真正的实体转换；
     * */
    private inner class BodyConverter : Converter<ResponseBody, T?> {
        override fun convert(value: ResponseBody): T? {
            // string() reads the whole body into memory and closes it, so the body cannot be read
            // again afterwards.
            return parse(value.string())
        }
    }
}
