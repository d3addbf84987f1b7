/*
 * Combines small helpers (URL-to-text building, decimal rounding, dp-to-pixel conversion, Url path
 * accessors and a null-tolerant number compare) with a converter from Android vector drawable XML
 * to a Compose ImageVector. rememberVectorResource opens the resource's XML parser and skips to
 * the first start tag. It then hands the parser to parseVectorXml and caches the result per id,
 * resources, theme and configuration. parseVectorXml reads the root's size, viewport and tint,
 * then walks the child tags. Group and clip-path push GroupBuilder entries on builder.groups, path
 * adds a VectorPath to the topmost entry, and a closing group folds entries back into their parent
 * before build is called.
 */
package easy.launcher

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.TypedValue
import android.util.Xml
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.util.Locale

public fun appendUrl(url: Url, builder: StringBuilder) {
    builder.append("${url.protocol.name}")
    when (url.protocol.name) {
        "file" -> {
            val host = url.host
            val path = url.getPath()

            builder.append("://")
            builder.append(host)
            if (!path.startsWith('/')) {
                builder.append('/')
            }
            builder.append(path)
        }
        "mailto" -> {
            // Credentials appear only when there is a user; a password without a user is dropped,
            // and user u with password p gives u:p@.
            val serverAuthority = buildString {
                val u = url.user
                val p = url.password
                if (u != null) {
                    append(u)
                    if (p != null) {
                        append(':')
                        append(p)
                    }
                    append("@")
                }
            }

            builder.append(":")
            builder.append(serverAuthority)
            builder.append(url.host)
        }
        else -> {
            builder.append("://")
            val serverAuthority = buildString {
                val u = url.user
                val p = url.password
                if (u != null) {
                    append(u)
                    if (p != null) {
                        append(':')
                        append(p)
                    }
                    append("@")
                }
            }

            val authority = buildString {
                append(serverAuthority)
                append(url.host)
                // The port is written only when it is set and differs from the protocol default,
                // so port 0 or the default port leaves just the host.
                if (url.port != 0 && url.port != url.protocol.defaultPort) {
                    append(":")
                    append(url.port.toString())
                }
            }
            builder.append(authority)

            val path = url.getPath()
            val parameters = url.parameters
            val hasTrailingQuery = url.trailingQuery

            // A blank path gets no slash, so a bare authority is followed directly by any query.
            if (path.isNotBlank() && !path.startsWith("/")) {
                builder.append('/')
            }

            builder.append(path)
            // A trailing query flag with no parameters still writes a lone question mark.
            if (!parameters.isEmpty() || hasTrailingQuery) {
                builder.append("?")
            }

            // A key without values is written once, without a value
            parameters.entries()
                .flatMap { (key, values) ->
                    if (values.isEmpty()) listOf(key to null) else values.map { key to it }
                }
                .joinTo(builder, "&") { (key, value) -> if (value == null) key else "$key=$value" }

            // The fragment marker is written only when the fragment is non-empty.
            if (url.fragment.isNotEmpty()) {
                builder.append('#')
                builder.append(url.fragment)
            }
        }
    }
}

public fun roundToDecimals(value: Number, decimals: Int): Double {
    val format = "%." + decimals + "f"
    return String.format(Locale.US, format, value.toDouble()).toDouble()
}

/**
 * Uses the system display metrics rather than an app context and truncates toward zero: 10dp at
 * density 2.75 is 27.5, which becomes 27.
 */
public fun dpToPx(value: Number): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * Rebuilds a path string from its segments. No segments gives an empty string, and a single empty
 * segment gives /. Segments "", a, b join to /a/b, because the leading empty segment supplies the
 * slash.
 */
fun Url.getPath(): String = pathSegments.let {
    when {
        it.isEmpty() -> ""
        it.size == 1 -> if (it.first().isEmpty()) "/" else it.first()
        else -> it.joinToString("/")
    }
}
/**
 * Inverse of getPath: blank gives no segments, / gives one empty segment, and /a/b splits into an
 * empty segment plus a and b, which getPath joins back to /a/b.
 */
fun Url.setPath(value: String) {
    pathSegments = when {
        value.isBlank() -> listOf()
        value == "/" -> listOf("")
        else -> value.split('/')
            .toMutableList()
    }
}

/**
 * Reads the root vector tag the parser is positioned on, plus everything under it. Every attribute
 * read is followed by addConfigurations, so the helper collects each configuration the values
 * depend on. Throws XmlPullParserException when a viewport size is not positive. The result pairs
 * the built vector with the changingConfigurations passed in.
 */
@Throws(XmlPullParserException::class)
fun parseVectorXml(theme: Resources.Theme, res: Resources, parser: XmlResourceParser, changingConfigurations: Int) : ImageVectorResult {
    val attrs = Xml.asAttributeSet(parser)
    val parserHelper = VectorAttributes(parser)

    var typedArray = ResourceHelper.obtainAttributes(res, theme, attrs, Preconditions2.VECTOR)
    parserHelper.addConfigurations(typedArray.changingConfigurations)

    // autoMirrored is read only when the tag declares it; otherwise it is false.
    val autoMirror = if (ResourceHelper.hasAttribute(parser, "autoMirrored")) {
        typedArray.getBoolean(5, false)
    } else {
        false
    }

    parserHelper.addConfigurations(typedArray.changingConfigurations)

    val viewportWidth = parserHelper.readFloat(
        typedArray, "viewportWidth", 7, 0f
    )
    val viewportHeight = parserHelper.readFloat(
        typedArray, "viewportHeight", 8, 0f
    )

    // Viewport sizes of zero or below are rejected with the parser position in the message; this
    // includes a missing attribute, which defaults to 0.
    if (viewportWidth <= 0f) {
        throw XmlPullParserException(
            "${typedArray.positionDescription}<VectorGraphic> tag requires viewportWidth > 0"
        )
    }

    if (viewportHeight <= 0f) {
        throw XmlPullParserException(
            "${typedArray.positionDescription}<VectorGraphic> tag requires viewportHeight > 0"
        )
    }


    // getDimension returns pixels, which are divided by density below to get dp; for example, 48
    // px at density 2 gives 24.
    val width = typedArray.getDimension(3, 0f)
    parserHelper.addConfigurations(typedArray.changingConfigurations)
    val height = typedArray.getDimension(2, 0f)
    parserHelper.addConfigurations(typedArray.changingConfigurations)

    val tintColor = if (typedArray.hasValue(1)) {
        val value = TypedValue()
        typedArray.getValue(1, value)
        // A tint that is still an unresolved theme attribute reference is treated as no tint.
        // Otherwise the color state list's default color is used, and a null list also gives no
        // tint.
        if (value.type == TypedValue.TYPE_ATTRIBUTE) {
            Color.Unspecified
        } else {
            val csl = ResourceHelper.loadColorStateList(typedArray, parser, theme)
            parserHelper.addConfigurations(typedArray.changingConfigurations)
            csl?.defaultColor?.let {
                Color(it)
            } ?: Color.Unspecified
        }
    } else {
        Color.Unspecified
    }

    val tintMode = typedArray.getInt(6, -1)
    parserHelper.addConfigurations(typedArray.changingConfigurations)

    // An absent tint mode reads as -1 and maps to SrcIn, as does any value not listed here.
    val vectorTintBlendMode = when (tintMode) {
        3 -> BlendMode.SrcOver
        5 -> BlendMode.SrcIn
        9 -> BlendMode.SrcAtop
        14 -> BlendMode.Modulate
        15 -> BlendMode.Screen
        16 -> BlendMode.Plus
        -1 -> BlendMode.SrcIn
        else -> BlendMode.SrcIn
    }

    val density = res.displayMetrics.density

    val defaultWidth = width / density
    val defaultHeight = height / density

    // The root attributes are released here; typedArray is reassigned and recycled again for each
    // child tag below.
    typedArray.recycle()

    val builder = ImageVectorBuilder(
        defaultWidth = defaultWidth,
        defaultHeight = defaultHeight,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = tintColor,
        tintBlendMode = vectorTintBlendMode,
        autoMirror = autoMirror
    )

    // Clip paths open extra groups that are closed together with the enclosing group
    var groupNestedLevel = 0
    // Pops the top GroupBuilder and appends it as a finished VectorGroup to the entry beneath it,
    // so groups needs at least two entries when this runs.
    fun ImageVectorBuilder.pushGroup() {
        if (isConsumed) {
            throwIllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
        }
        val group = groups.removeAt(groups.size - 1)
        groups[groups.size - 1].paths += VectorGroup(
            group.name,
            group.rotate,
            group.pivotX,
            group.pivotY,
            group.scaleX,
            group.scaleY,
            group.translationX,
            group.translationY,
            group.clipPathData,
            group.paths
        )
    }

    // Walks events until the document ends or an end tag appears at depth below 1, advancing the
    // parser at the bottom of each pass.
    while (parser.eventType != XmlPullParser.END_DOCUMENT) {
        if (parser.depth < 1 && parser.eventType == XmlPullParser.END_TAG) {
            break
        }

        val pp = parserHelper.parser

        when (pp.eventType) {
            XmlPullParser.START_TAG -> {
                when (pp.name) {

                    // Read information for the <path> tag of VectorGraphic
                    "path" -> {
                        typedArray =
                            ResourceHelper.obtainAttributes(
                                res,
                                theme,
                                attrs,
                                Preconditions2.PATH
                            )
                        parserHelper.addConfigurations(typedArray.changingConfigurations)

                        // A path tag without pathData fails with IllegalArgumentException from
                        // require.
                        require(ResourceHelper.hasAttribute(pp, "pathData")) {
                            "No path data available"
                        }

                        val name = typedArray.getString(0) ?: ""
                        parserHelper.addConfigurations(typedArray.changingConfigurations)
                        val pathData = typedArray.getString(
                            2
                        )
                        parserHelper.addConfigurations(typedArray.changingConfigurations)

                        // pathData that reads back as null becomes an empty path rather than an
                        // error.
                        val nodes = pathData?.let {
                            parserHelper.pathParser.parsePathString(it)
                        } ?: EmptyPathData

                        val fillBrush = ResourceHelper.loadComplexColor(typedArray, pp, theme, "fillColor", 1)
                        parserHelper.addConfigurations(typedArray.changingConfigurations)

                        val fillAlpha = parserHelper.readFloat(
                            typedArray, "fillAlpha", 12, 1f
                        )

                        // A missing or unknown line cap value gives Butt.
                        val lineCap = when (
                            if (ResourceHelper.hasAttribute(
                                    pp, "strokeLineCap"
                                )
                            ) {
                                typedArray.getInt(8, -1)
                            } else {
                                -1
                            }
                        ) {
                            0 -> PathCap.Type.Butt
                            1 -> PathCap.Type.Round
                            2 -> PathCap.Type.Square
                            else -> PathCap.Type.Butt
                        }

                        parserHelper.addConfigurations(typedArray.changingConfigurations)

                        // A missing or unknown line join value gives Bevel, not Miter.
                        val lineJoin = when (
                            if (ResourceHelper.hasAttribute(
                                        pp, "strokeLineJoin"
                                    )
                            ) {
                                typedArray.getInt(9, -1)
                            } else {
                                -1
                            }
                        ) {
                            0 -> PathJoin.Type.Miter
                            1 -> PathJoin.Type.Round
                            2 -> PathJoin.Type.Bevel
                            else -> PathJoin.Type.Bevel
                        }

                        parserHelper.addConfigurations(typedArray.changingConfigurations)

                        val miterLimit = parserHelper.readFloat(
                            typedArray, "strokeMiterLimit", 10, 1f
                        )

                        val lineBrush = ResourceHelper.loadComplexColor(typedArray, pp, theme, "strokeColor", 3)
                        parserHelper.addConfigurations(typedArray.changingConfigurations)

                        val lineAlpha = parserHelper.readFloat(
                            typedArray, "strokeAlpha", 11, 1f
                        )
                        val lineWidth = parserHelper.readFloat(
                            typedArray, "strokeWidth", 4, 1f
                        )
                        val trimPathEnd = parserHelper.readFloat(
                            typedArray, "trimPathEnd", 6, 1f
                        )

                        val trimPathOffset = parserHelper.readFloat(
                            typedArray, "trimPathOffset", 7, 0f
                        )

                        val trimPathStart = parserHelper.readFloat(
                            typedArray, "trimPathStart", 5, 0f
                        )

                        // Fill type 0 or a missing attribute gives NonZero; any other value gives
                        // EvenOdd.
                        val fillType = when (
                            if (ResourceHelper.hasAttribute(
                                    pp, "fillType"
                                )
                            ) {
                                typedArray.getInt(13, 0)
                            } else {
                                0
                            }
                        ) {
                                0 -> PathFillType.NonZero
                                else -> PathFillType.EvenOdd
                        }

                        parserHelper.addConfigurations(typedArray.changingConfigurations)
                        typedArray.recycle()

                        // A shader takes precedence over a plain color, and a color of 0 with no
                        // shader yields a null brush.
                        val fillBrushValue = fillBrush.shader?.let {
                            ShaderBrush(it)
                        } ?: if (fillBrush.color != 0) {
                            SolidColor(Color(fillBrush.color))
                        } else {
                            null
                        }

                        val lineBrushValue = lineBrush.shader?.let {
                            ShaderBrush(it)
                        } ?: if (lineBrush.color != 0) {
                            SolidColor(Color(lineBrush.color))
                        } else {
                            null
                        }

                        // Paths go into whichever entry is on top of the stack: the most recently
                        // opened group or clip-path.
                        if (builder.isConsumed) {
                            throwIllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        }
                        builder.groups[builder.groups.size - 1].paths += VectorPath(
                            pathName = name,
                            pathData = nodes,
                            pathFillType = fillType,
                            fill = fillBrushValue,
                            fillAlpha = fillAlpha,
                            stroke = lineBrushValue,
                            strokeAlpha = lineAlpha,
                            strokeLineWidth = lineWidth,
                            strokeLineCap = lineCap,
                            strokeLineJoin = lineJoin,
                            strokeLineMiter = miterLimit,
                            trimPathStart = trimPathStart,
                            trimPathEnd = trimPathEnd,
                            trimPathOffset = trimPathOffset,
                        )
                    }

                    // Read information from the <group> tag in VectorGraphic
                    "group" -> {
                        // Obtain the parameters associated with the <group>
                        typedArray =
                            ResourceHelper.obtainAttributes(
                                res,
                                theme,
                                attrs,
                                Preconditions2.GROUP
                            )
                        parserHelper.addConfigurations(typedArray.changingConfigurations)

                        val rotate = parserHelper.readFloat(
                            typedArray, "rotation", 5, 0f
                        )
                        // Pivots are read straight from the typed array, without the name-based
                        // lookup used for the other floats.
                        val pivotX = typedArray.getFloat(1, 0f)
                        parserHelper.addConfigurations(typedArray.changingConfigurations)
                        val pivotY = typedArray.getFloat(2, 0f)
                        parserHelper.addConfigurations(typedArray.changingConfigurations)
                        val scaleX = parserHelper.readFloat(
                            typedArray, "scaleX", 3, 1f
                        )
                        val scaleY = parserHelper.readFloat(
                            typedArray, "scaleY", 4, 1f
                        )
                        val translateX = parserHelper.readFloat(
                            typedArray, "translateX", 6, 0f
                        )
                        val translateY = parserHelper.readFloat(
                            typedArray, "translateY", 7, 0f
                        )

                        val groupName = typedArray.getString(0) ?: ""
                        parserHelper.addConfigurations(typedArray.changingConfigurations)

                        typedArray.recycle()

                        if (builder.isConsumed) {
                            throwIllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        }
                        // The new group stays on the stack and collects later paths until its end
                        // tag folds it into its parent.
                        builder.groups += GroupBuilder(
                            groupName,
                            rotate,
                            pivotX,
                            pivotY,
                            scaleX,
                            scaleY,
                            translateX,
                            translateY,
                            EmptyPathData
                        )
                    }

                    "clip-path" -> {
                        // Obtain the parameters associated with the <clip-path>
                        typedArray =
                            ResourceHelper.obtainAttributes(
                                res,
                                theme,
                                attrs,
                                Preconditions2.CLIP_PATH
                            )
                        parserHelper.addConfigurations(typedArray.changingConfigurations)

                        val name = typedArray.getString(0) ?: ""

                        parserHelper.addConfigurations(typedArray.changingConfigurations)

                        val pathData = typedArray.getString(1)

                        parserHelper.addConfigurations(typedArray.changingConfigurations)

                        val nodes = pathData?.let {
                            parserHelper.pathParser.parsePathString(it)
                        } ?: EmptyPathData
                        typedArray.recycle()

                        if (builder.isConsumed) {
                            throwIllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        }
                        // A clip-path becomes an extra group with an identity transform whose clip
                        // is the parsed nodes, so the paths after it in the same group end up
                        // inside it.
                        builder.groups += GroupBuilder(
                            name,
                            0f,
                            0f,
                            0f,
                            1f,
                            1f,
                            0f,
                            0f,
                            nodes
                        )
                        groupNestedLevel++
                    }
                }
            }

            // Only group end tags matter here, because path and clip-path content was fully
            // handled at their start tags.
            XmlPullParser.END_TAG -> {
                when (pp.name) {
                    "group" -> {
                        // The closing group counts itself on top of any clip-path groups opened
                        // inside it. With one clip-path the level becomes 2, so the clip group
                        // folds into its group and that group into its parent, then the count
                        // resets.
                        groupNestedLevel++

                        for (i in 0 until groupNestedLevel) {
                            builder.pushGroup()
                        }

                        groupNestedLevel = 0
                    }
                }
            }
        }
        parser.next()
    }

    return ImageVectorResult(builder.build(), changingConfigurations)
}

/**
 * Null on either side gives false; otherwise both are compared as Double, so 3 and 2.5 gives true.
 */
internal fun isGreaterThan(a: Number?, b: Number?): Boolean = if (a != null && b != null) a.toDouble() > b.toDouble() else false
@Composable
public fun rememberVectorResource(@DrawableRes id: Int): ImageVector {
    val context = LocalContext.current
    val res = resources()
    val theme = context.theme
    val configuration = res.configuration

    // The vector is parsed once and reused until the id, resources, theme or configuration
    // changes.
    val imageVector = remember(id, res, theme, configuration) {
        val value = TypedValue()
        // Resolving the resource fills value, whose changingConfigurations is handed to the parser
        // result.
        res.getValue(id, value, true)

        val resourceId = id
        val xmlParser: XmlResourceParser = res.getXml(resourceId)
        try {

        var type: Int
        // Skips leading events such as the document start; reaching the end without any start tag
        // throws below.
        while (
            xmlParser.next().also { type = it } != XmlPullParser.START_TAG &&
            type != XmlPullParser.END_DOCUMENT
        ) {
            // Skip ahead to the first start tag
        }

        if (type != XmlPullParser.START_TAG) {
            throw XmlPullParserException("No start tag found")
        }

        val result = parseVectorXml(theme, res, xmlParser, value.changingConfigurations).imageVector

        result
        } finally {
            // The parser is closed even when parsing throws.
            xmlParser.close()
        }
    }

    return imageVector
}
