/*
 * Kodein type token for File, which UseCaseModule resolves with tag root_directory.
 */
package com.garvedex.abook.domain.use_case.di

import java.io.File
import org.kodein.di.TT
import org.kodein.di.TypeReference

val FileInstanceRef = TT(object : TypeReference<File>() {})
