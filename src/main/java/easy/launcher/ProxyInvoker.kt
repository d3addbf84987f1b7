package easy.launcher

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import coil3.decode.DecodeUtils
import coil3.size.Precision
import com.ralvolia.core.ads.nativead.source.NativeAdSource
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.barcode.data.BarcodeDatabase_Impl
import com.ralvolia.core.deeplink.DeeplinkActivity
import com.ralvolia.feature.search2.ads.cache.AdRepository
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import easy.launcher.allapps.view.AllAppsContainerView
import easy.launcher.calculator.CalculatorActivity
import easy.launcher.calculator.data.CalculatorHistoryDatabase_Impl
import easy.launcher.cpa.installs.CpaInstallsDatabase_Impl
import easy.launcher.news.ui.BaseNewsActivity
import easy.launcher.news.ui.EetNewsBlockedSourcesActivity
import easy.launcher.news.ui.EetNewsFollowingActivity
import easy.launcher.news.ui.EetNewsSearchActivity
import kotlin.Pair
import kotlin.math.roundToInt
import kotlin.time.AbstractLongTimeSource
import okio.buffer
import timber.log.Timber

/**
 * Runs one fixed action chosen by kind; each kind casts receiver to its own type, so a mismatched
 * receiver throws ClassCastException. Any kind above 28 takes the last branch.
 */
class ProxyInvoker(
    val receiver: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> AbstractLongTimeSource.a(receiver as AbstractLongTimeSource)
        1 -> (receiver as LauncherFragment).requireActivity()
            .findViewById<AllAppsContainerView>(R.id.all_apps_container)
        2 -> (receiver as Application).run {
            val intent = Intent()
                .setPackage(packageName)
                .setAction("$packageName.intent.action.APP_FEATURE")
                .addCategory(Intent.CATEGORY_DEFAULT)

            // GET_META_DATA is required, or activityInfo.metaData comes back null and every
            // feature is rejected.
            packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)
                .mapNotNull { info ->
                    runCatching {
                        val metadata = info.activityInfo.metaData
                            ?: error("metadata not found")

                        val id = metadata.getString("feature_id")
                            ?: error("invalid feature id")

                        val description = metadata.getString("feature_description")
                            ?: error("invalid description")

                        val labelRes = info.activityInfo.labelRes

                        // A labelRes of 0 means no label resource, and the title then falls back
                        // to the description.
                        val label = if (labelRes == 0) {
                            null
                        } else {
                            getString(labelRes)
                        }

                        // The activity's own icon is tried first, then getIconResource, which also
                        // considers the application icon.
                        val iconRes = info.activityInfo.icon.takeIf { it != 0 }
                            ?: info.activityInfo.getIconResource().takeIf { it != 0 }
                            ?: error("invalid icon")

                        AppFeature(
                            id = id,
                            description = description,
                            title = label ?: description,
                            icon = iconRes,
                            resolveInfo = info
                        )
                    }.onSuccess {
                        Timber.d("Found app feature, feature=$it")
                    }.onFailure {
                        Timber.e(it, "Failed to get app feature, activity=${info.activityInfo.name}")
                    }.getOrNull()
                }
                .filter {
                    // Features whose id contains "search" are excluded even when fully valid.
                    !it.id.contains("search")
                }
        }
        3 -> (receiver as ReviewRequest).run {
            // Debug builds get a FakeReviewManager, so no real review flow is shown.
            if (context.isDebugBuild) {
                FakeReviewManager(context)
            } else {
                ReviewManagerFactory.create(context)
            }
        }
        4 -> AppUpdateManagerFactory.create((receiver as AppUpdateHandler).context)
        5 -> BarcodeDao(receiver as BarcodeDatabase_Impl)
        6 -> BarcodeRepo(receiver as BaseActivity)
        7 -> (receiver as BaseNewsActivity).obtainNewsPresentation()
        8 -> {
            // Decodes the image with BitmapFactory, applying sampling, scaling and EXIF orientation.
            val bitmapOptions = BitmapFactory.Options()
            val decoder = receiver as coil3.decode.a
            val catchingSource = CatchingSource(decoder.a.source(), 0)
            val source = catchingSource.buffer()
            bitmapOptions.inJustDecodeBounds = true
            // This bounds-only pass reads through peek(), so the buffered bytes stay available for
            // the full decode below.
            BitmapFactory.decodeStream(source.peek().inputStream(), null, bitmapOptions)
            (catchingSource.exception as Exception?)?.let { throw it }
            bitmapOptions.inJustDecodeBounds = false

            // Strategy 0 only reads EXIF data for formats that commonly carry it.
            val outMimeType = bitmapOptions.outMimeType
            val readExif = when (decoder.d.a) {
                0 -> outMimeType != null && (outMimeType == "image/jpeg" ||
                    outMimeType == "image/webp" ||
                    outMimeType == "image/heic" ||
                    outMimeType == "image/heif")
                else -> true
            }
            val exifOrientation = if (readExif) {
                val exif = ExifReader(ExifSourceStream(source.peek().inputStream(), 0))
                val orientation = exif.getAttributeInt(1, "Orientation")
                // EXIF values 2, 4, 5 and 7 are the mirrored orientations. For example, 7 gives
                // flipped with 90 degrees, and 4 gives flipped with 180.
                val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val rotation = when (exif.getAttributeInt(1, "Orientation")) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                ExifOrientation(flipped, rotation)
            } else {
                ExifOrientation.NONE
            }
            (catchingSource.exception as Exception?)?.let { throw it }

            bitmapOptions.inMutable = false
            val options = decoder.b
            val colorSpaceKey = ImageOptionKeys.colorSpace
            if (options.getExtra(colorSpaceKey) != null) {
                bitmapOptions.inPreferredColorSpace = options.getExtra(colorSpaceKey)
            }
            bitmapOptions.inPremultiplied = options.getExtra(ImageOptionKeys.premultipliedAlpha)
            var config: Bitmap.Config? = options.getExtra(ImageOptionKeys.bitmapConfig)
            val rotationDegrees = exifOrientation.rotationDegrees
            val isFlipped = exifOrientation.isFlipped
            // Rotating or flipping draws through a Canvas below, which needs a software bitmap, so
            // a null or HARDWARE config becomes ARGB_8888.
            if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 is only chosen for JPEG, which carries no alpha channel to lose.
            if (options.getExtra(ImageOptionKeys.allowRgb565) && config == Bitmap.Config.ARGB_8888 &&
                bitmapOptions.outMimeType == "image/jpeg"
            ) {
                config = Bitmap.Config.RGB_565
            }
            val outConfig = bitmapOptions.outConfig
            // A 16-bit float source keeps RGBA_F16 unless HARDWARE was requested.
            bitmapOptions.inPreferredConfig =
                if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

            val outWidth = bitmapOptions.outWidth
            val outHeight = bitmapOptions.outHeight
            if (outWidth > 0 && outHeight > 0) {
                // For 90 or 270 degrees the sides swap before sizing, so a 4000x3000 source is
                // sized as 3000x4000.
                val rotated = rotationDegrees == 90 || rotationDegrees == 270
                val srcWidth = if (rotated) outHeight else outWidth
                val srcHeight = if (rotated) outWidth else outHeight
                val maxSize = options.getExtra(SizeKeys.maxBitmapSize)
                val scale = options.scale
                val (dstWidth, dstHeight) =
                    DecodeUtils.computeDstSize(srcWidth, srcHeight, options.size, scale, maxSize)
                bitmapOptions.inSampleSize =
                    DecodeUtils.calculateInSampleSize(srcWidth, srcHeight, dstWidth, dstHeight, scale)
                val sampleSize = bitmapOptions.inSampleSize.toDouble()
                var multiplier = DecodeUtils.computeSizeMultiplier(
                    srcWidth / sampleSize,
                    srcHeight / sampleSize,
                    dstWidth.toDouble(),
                    dstHeight.toDouble(),
                    options.scale
                )
                // INEXACT precision never upscales, so the multiplier is capped at 1.0.
                if (options.precision == Precision.INEXACT) {
                    multiplier = multiplier.coerceAtMost(1.0)
                }
                val isUnscaled = multiplier == 1.0
                bitmapOptions.inScaled = !isUnscaled
                if (!isUnscaled) {
                    if (multiplier > 1.0) {
                        // BitmapFactory scales by inTargetDensity / inDensity, and using
                        // Int.MAX_VALUE on one side keeps that ratio fine-grained. A multiplier of
                        // 2.0 gives inDensity of about MAX/2 with target MAX. A multiplier of 0.5
                        // gives inDensity MAX with target about MAX/2.
                        bitmapOptions.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                        bitmapOptions.inTargetDensity = Int.MAX_VALUE
                    } else {
                        bitmapOptions.inDensity = Int.MAX_VALUE
                        bitmapOptions.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                    }
                }
            } else {
                // Unknown bounds mean the image is decoded at full size without scaling.
                bitmapOptions.inSampleSize = 1
                bitmapOptions.inScaled = false
            }

            // The source is closed once this decode returns.
            var bitmap: Bitmap? = source.use {
                BitmapFactory.decodeStream(it.inputStream(), null, bitmapOptions)
            }
            (catchingSource.exception as Exception?)?.let { throw it }
            if (bitmap == null) {
                throw IllegalStateException(
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                )
            }

            val context = options.context
            // The density matches the resources passed to BitmapDrawable below, so the drawable
            // does not rescale the bitmap.
            bitmap.density = context.resources.displayMetrics.densityDpi
            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2f
                val centerY = bitmap.height / 2f
                if (isFlipped) {
                    // The mirror is applied before the rotation. Swapping the order changes the
                    // result for orientations 5 and 7.
                    matrix.postScale(-1f, 1f, centerX, centerY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                }
                val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)
                // Rotating about the centre shifts a non-square rect off the origin. A 400x200
                // bitmap turned 90 degrees maps to left 100, top -100, so it is translated by
                // (-100, 100).
                if (rect.left != 0f || rect.top != 0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }
                // 90 and 270 degrees swap the output's width and height.
                val outputBitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(outputBitmap).drawBitmap(bitmap, matrix, BitmapPaints.paint)
                // The source bitmap is not referenced after being drawn, so its pixels are
                // released now.
                bitmap.recycle()
                bitmap = outputBitmap
            }

            val resources = context.resources
            val image = BitmapDrawable(resources, bitmap).asImage()
            // The result counts as sampled if it was subsampled or density-scaled.
            val isSampled = if (bitmapOptions.inSampleSize <= 1 && !bitmapOptions.inScaled) false else true
            RealImageResult(image, isSampled)
        }
        9 -> (receiver as CalculatorActivity).finish()
        10 -> CalculatorDatabase(receiver as CalculatorHistoryDatabase_Impl)
        // Wraps the single pair in a one-element list.
        11 -> listOf(receiver as Pair<*, *>)
        12 -> {
            (receiver as Database).open(":memory:")
        }
        13 -> (receiver as SearchFragment).run {
            val screenName = ScreenNames.of(requireActivity())
            val adUnitId = getString(R.string.admob_native_search)
            val request = NativeAdRequest(screenName, EetNativeAdSize.MEDIUM, adUnitId)
            val nativeAdSource = NativeAdSource(request)
            SearchAdSource(
                requireActivity(),
                nativeAdSource,
                activityLazy.value as AdRepository,
                SearchFragmentCallback(this, 1),
                4
            )
        }
        14 -> CpaInstallsDao(receiver as CpaInstallsDatabase_Impl)
        15 -> QrCreateCalendarBinding.inflate((receiver as QrCreateCalendarFragment).layoutInflater)
        16 -> QrCreateContactBinding.inflate((receiver as QrCreateContactFragment).layoutInflater)
        17 -> QrCreateEmailBinding.inflate((receiver as QrCreateEmailFragment).layoutInflater)
        18 -> (receiver as QrCreateGeoFragment).run {
            QrCreateGeoBinding.inflate(layoutInflater).apply {
                geoView.setListener(ListenerProxy(this@run, 6))
            }
        }
        19 -> QrCreatePhoneBinding.inflate((receiver as QrCreatePhoneFragment).layoutInflater)
        20 -> QrCreateSmsBinding.inflate((receiver as QrCreateSmsFragment).layoutInflater)
        21 -> QrCreateSocialBinding.inflate((receiver as QrCreateSocialFragment).layoutInflater)
        22 -> QrCreateTextBinding.inflate((receiver as QrCreateTextFragment).layoutInflater)
        23 -> QrCreateUrlBinding.inflate((receiver as QrCreateUrlFragment).layoutInflater)
        24 -> QrCreateWifiBinding.inflate((receiver as QrCreateWifiFragment).layoutInflater)
        25 -> DeeplinkSupport.from(receiver as DeeplinkActivity)
        26 -> (receiver as Result2)
        27 -> (receiver as EetNewsBlockedSourcesActivity).run {
            // The Boolean from navigateUpTo is discarded, so this branch always yields Unit.
            navigateUpTo(intent)
            Unit
        }
        28 -> (receiver as EetNewsFollowingActivity).run {
            navigateUpTo(intent)
            Unit
        }
        else -> (receiver as EetNewsSearchActivity).run {
            navigateUpTo(intent)
            Unit
        }
    }
}
