/*
 * Kodein AppMemory type token, given as the Singleton's created type in UseCaseModule.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.common.AppMemory
import org.kodein.di.TT
import org.kodein.di.TypeReference

val AppMemorySingletonRef = TT(object : TypeReference<AppMemory>() {})
