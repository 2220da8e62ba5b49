package cn.com.elromex.app

import javax.inject.Scope

/**
 * The scope of a graph that lives as long as its activity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
