/*
 * Resolves colours of a context's current theme: each getter hands one attribute to a shared
 * resolver, which returns a packed colour int.
 */
package com.ralvolia.core.theme

import android.content.Context
import android.util.TypedValue
import easy.launcher.R

/** Colours of the current theme, read from its attributes. */
object ThemeAttrs {
    @JvmField
    val workspaceContainerStyle: Int = R.attr.workspaceContainerStyle

    /**
     * References are followed, so a colour resource leaves a non-zero resourceId that getColor
     * resolves; a literal colour has resourceId 0 and sits in data. An attribute absent from the
     * theme leaves the new TypedValue at 0, so 0 is returned.
     */
    private fun color(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    @JvmStatic
    fun getColorSurface(context: Context): Int = color(context, com.google.android.material.R.attr.colorSurface)

    @JvmStatic
    fun getColorSurfaceVariant(context: Context): Int = color(context, com.google.android.material.R.attr.colorSurfaceVariant)

    @JvmStatic
    fun getColorSecondary(context: Context): Int = color(context, com.google.android.material.R.attr.colorSecondary)

    @JvmStatic
    fun getColorBackground(context: Context): Int = color(context, android.R.attr.colorBackground)

    @JvmStatic
    fun getColorControlNormal(context: Context): Int = color(context, android.R.attr.colorControlNormal)

    @JvmStatic
    fun getTextColorPrimary(context: Context): Int = color(context, android.R.attr.textColorPrimary)
}
