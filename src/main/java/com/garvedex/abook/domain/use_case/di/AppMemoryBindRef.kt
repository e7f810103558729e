/*
 * Kodein type token for AppMemory, the bound type in UseCaseModule.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.common.AppMemory
import org.kodein.di.TT
import org.kodein.di.TypeReference

val AppMemoryBindRef = TT(object : TypeReference<AppMemory>() {})
