package com.garvedex.abook.presentation.player.di

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module; Glide's annotation processor generates [GlideApp] from it (the generated
 * classes are kept as source here, since the processor does not run in this build).
 */
@GlideModule
class PlayerGlideModule : AppGlideModule()
