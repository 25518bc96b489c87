/*
 * Gathers fixed attribute-id tables and independent helper functions in one singleton object that
 * also serves as a ValueProvider. The IntArray fields are built once, when the object is first
 * used, and are meant for reading styled attributes, where an entry's position is its index in the
 * resulting TypedArray. The functions don't call one another and keep no state between calls. Each
 * one works only on its arguments, except createValue, which touches ProviderRegistry.PROVIDERS
 * before reading FlagDefaults. Ktor URL builders, text spans, fragment navigation, Play services
 * status results, script calls and audio header bytes are each handled by their own function.
 */
package app.flow

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import checks.ArgChecks
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import interp.Interpreter
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import media.Session
import androidx.navigation.NavController
import script.CallExpression
import script.FlagDefaults
import script.Scope
import script.ScriptFunction
import script.ScriptValue
import tags.TagItem

/**
 * Holds attribute id arrays for reading styled view values, plus helpers for spans, URLs,
 * navigation, script calls and audio header lists. It also acts as a ValueProvider.
 */
object AppUtils : ValueProvider {


    /**
     * Position matters in every array here. When an array is passed to obtainStyledAttributes,
     * each value is read back by its index, so this one gives statusBarForeground at index 7 of
     * its eight entries. Framework ids come before app ids in every array, and inserting or
     * reordering an entry shifts every later index.
     */
    val appBarAttrs = intArrayOf(
        android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, com.libre.music.tube.R.attr.elevation, com.libre.music.tube.R.attr.expanded,
        com.libre.music.tube.R.attr.liftOnScroll, com.libre.music.tube.R.attr.liftOnScrollTargetViewId, com.libre.music.tube.R.attr.statusBarForeground
    )

    val appBarScrollAttrs = intArrayOf(com.libre.music.tube.R.attr.layout_scrollEffect, com.libre.music.tube.R.attr.layout_scrollFlags, com.libre.music.tube.R.attr.layout_scrollInterpolator)

    /**
     * Twelve entries. The plain and WithText variants sit side by side: horizontalOffset at 6 and
     * 7, verticalOffset at 10 and 11.
     */
    val badgeAttrs = intArrayOf(
        com.libre.music.tube.R.attr.backgroundColor, com.libre.music.tube.R.attr.badgeGravity, com.libre.music.tube.R.attr.badgeRadius, com.libre.music.tube.R.attr.badgeTextColor,
        com.libre.music.tube.R.attr.badgeWidePadding, com.libre.music.tube.R.attr.badgeWithTextRadius, com.libre.music.tube.R.attr.horizontalOffset, com.libre.music.tube.R.attr.horizontalOffsetWithText,
        com.libre.music.tube.R.attr.maxCharacterCount, com.libre.music.tube.R.attr.number, com.libre.music.tube.R.attr.verticalOffset, com.libre.music.tube.R.attr.verticalOffsetWithText
    )

    /**
     * Nine entries. The direction ids are not here; they are kept in circularProgressAttrs and
     * linearProgressAttrs instead.
     */
    val progressIndicatorAttrs = intArrayOf(
        android.R.attr.indeterminate, com.libre.music.tube.R.attr.hideAnimationBehavior, com.libre.music.tube.R.attr.indicatorColor, com.libre.music.tube.R.attr.minHideDelay,
        com.libre.music.tube.R.attr.showAnimationBehavior, com.libre.music.tube.R.attr.showDelay, com.libre.music.tube.R.attr.trackColor, com.libre.music.tube.R.attr.trackCornerRadius,
        com.libre.music.tube.R.attr.trackThickness
    )

    /**
     * minHeight is the framework id, so it comes first and itemHorizontalTranslationEnabled is at
     * index 1.
     */
    val itemTranslationAttrs = intArrayOf(android.R.attr.minHeight, com.libre.music.tube.R.attr.itemHorizontalTranslationEnabled)

    /**
     * Twenty-four entries. The elevation here is the framework attribute at index 2, a different
     * id from the app elevation used by appBarAttrs and fabAttrs.
     */
    val bottomSheetAttrs = intArrayOf(
        android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.libre.music.tube.R.attr.backgroundTint, com.libre.music.tube.R.attr.behavior_draggable,
        com.libre.music.tube.R.attr.behavior_expandedOffset, com.libre.music.tube.R.attr.behavior_fitToContents, com.libre.music.tube.R.attr.behavior_halfExpandedRatio, com.libre.music.tube.R.attr.behavior_hideable,
        com.libre.music.tube.R.attr.behavior_peekHeight, com.libre.music.tube.R.attr.behavior_saveFlags, com.libre.music.tube.R.attr.behavior_significantVelocityThreshold, com.libre.music.tube.R.attr.behavior_skipCollapsed,
        com.libre.music.tube.R.attr.gestureInsetBottomIgnored, com.libre.music.tube.R.attr.marginLeftSystemWindowInsets, com.libre.music.tube.R.attr.marginRightSystemWindowInsets, com.libre.music.tube.R.attr.marginTopSystemWindowInsets, com.libre.music.tube.R.attr.paddingBottomSystemWindowInsets,
        com.libre.music.tube.R.attr.paddingLeftSystemWindowInsets, com.libre.music.tube.R.attr.paddingRightSystemWindowInsets, com.libre.music.tube.R.attr.paddingTopSystemWindowInsets, com.libre.music.tube.R.attr.shapeAppearance, com.libre.music.tube.R.attr.shapeAppearanceOverlay,
        com.libre.music.tube.R.attr.shouldRemoveExpandedCorners
    )

    /**
     * Thirteen entries. contentPadding at 8 is followed by its per-side ids Bottom, Left, Right
     * and Top at 9 to 12, in that alphabetical order.
     */
    val cardViewAttrs = intArrayOf(
        android.R.attr.minWidth, android.R.attr.minHeight, com.libre.music.tube.R.attr.cardBackgroundColor, com.libre.music.tube.R.attr.cardCornerRadius, com.libre.music.tube.R.attr.cardElevation,
        com.libre.music.tube.R.attr.cardMaxElevation, com.libre.music.tube.R.attr.cardPreventCornerOverlap, com.libre.music.tube.R.attr.cardUseCompatPadding, com.libre.music.tube.R.attr.contentPadding,
        com.libre.music.tube.R.attr.contentPaddingBottom, com.libre.music.tube.R.attr.contentPaddingLeft, com.libre.music.tube.R.attr.contentPaddingRight, com.libre.music.tube.R.attr.contentPaddingTop
    )

    /**
     * Forty-two entries. The seven framework ids fill indices 0 to 6, so checkedIcon is at 7 and
     * textStartPadding at 41.
     */
    val chipAttrs = intArrayOf(
        android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
        com.libre.music.tube.R.attr.checkedIcon, com.libre.music.tube.R.attr.checkedIconEnabled, com.libre.music.tube.R.attr.checkedIconTint, com.libre.music.tube.R.attr.checkedIconVisible, com.libre.music.tube.R.attr.chipBackgroundColor,
        com.libre.music.tube.R.attr.chipCornerRadius, com.libre.music.tube.R.attr.chipEndPadding, com.libre.music.tube.R.attr.chipIcon, com.libre.music.tube.R.attr.chipIconEnabled, com.libre.music.tube.R.attr.chipIconSize, com.libre.music.tube.R.attr.chipIconTint,
        com.libre.music.tube.R.attr.chipIconVisible, com.libre.music.tube.R.attr.chipMinHeight, com.libre.music.tube.R.attr.chipMinTouchTargetSize, com.libre.music.tube.R.attr.chipStartPadding, com.libre.music.tube.R.attr.chipStrokeColor,
        com.libre.music.tube.R.attr.chipStrokeWidth, com.libre.music.tube.R.attr.chipSurfaceColor, com.libre.music.tube.R.attr.closeIcon, com.libre.music.tube.R.attr.closeIconEnabled, com.libre.music.tube.R.attr.closeIconEndPadding,
        com.libre.music.tube.R.attr.closeIconSize,com.libre.music.tube.R.attr.closeIconStartPadding,com.libre.music.tube.R.attr.closeIconTint,com.libre.music.tube.R.attr.closeIconVisible,com.libre.music.tube.R.attr.ensureMinTouchTargetSize,
        com.libre.music.tube.R.attr.hideMotionSpec,com.libre.music.tube.R.attr.iconEndPadding,com.libre.music.tube.R.attr.iconStartPadding,com.libre.music.tube.R.attr.rippleColor,com.libre.music.tube.R.attr.shapeAppearance,
        com.libre.music.tube.R.attr.shapeAppearanceOverlay,com.libre.music.tube.R.attr.showMotionSpec,com.libre.music.tube.R.attr.textEndPadding,com.libre.music.tube.R.attr.textStartPadding
    )

    /**
     * Seven entries. selectionRequired and singleSelection also appear in
     * materialButtonGroupAttrs, but at 4 and 6 here and at 1 and 2 there, so an index can't be
     * reused between the two arrays.
     */
    val chipGroupAttrs = intArrayOf(
        com.libre.music.tube.R.attr.checkedChip, com.libre.music.tube.R.attr.chipSpacing, com.libre.music.tube.R.attr.chipSpacingHorizontal, com.libre.music.tube.R.attr.chipSpacingVertical,
        com.libre.music.tube.R.attr.selectionRequired, com.libre.music.tube.R.attr.singleLine, com.libre.music.tube.R.attr.singleSelection
    )

    val circularProgressAttrs = intArrayOf(com.libre.music.tube.R.attr.indicatorDirectionCircular, com.libre.music.tube.R.attr.indicatorInset, com.libre.music.tube.R.attr.indicatorSize)

    val clockFaceAttrs = intArrayOf(com.libre.music.tube.R.attr.clockFaceBackgroundColor, com.libre.music.tube.R.attr.clockNumberTextColor)

    /**
     * materialCircleRadius is at index 1 here but at index 0 in circleAttrs.
     */
    val clockHandAttrs = intArrayOf(com.libre.music.tube.R.attr.clockHandColor,com.libre.music.tube.R.attr.materialCircleRadius,com.libre.music.tube.R.attr.selectorSize)

    val fabBehaviorAttrs = intArrayOf(com.libre.music.tube.R.attr.behavior_autoHide,com.libre.music.tube.R.attr.behavior_autoShrink)

    /**
     * Seventeen entries starting with the framework enabled flag, which puts the app's
     * backgroundTint and backgroundTintMode at 1 and 2.
     */
    val fabAttrs = intArrayOf(
        android.R.attr.enabled, com.libre.music.tube.R.attr.backgroundTint, com.libre.music.tube.R.attr.backgroundTintMode, com.libre.music.tube.R.attr.borderWidth, com.libre.music.tube.R.attr.elevation, com.libre.music.tube.R.attr.ensureMinTouchTargetSize,
        com.libre.music.tube.R.attr.fabCustomSize, com.libre.music.tube.R.attr.fabSize, com.libre.music.tube.R.attr.hideMotionSpec, com.libre.music.tube.R.attr.hoveredFocusedTranslationZ, com.libre.music.tube.R.attr.maxImageSize,
        com.libre.music.tube.R.attr.pressedTranslationZ, com.libre.music.tube.R.attr.rippleColor, com.libre.music.tube.R.attr.shapeAppearance, com.libre.music.tube.R.attr.shapeAppearanceOverlay, com.libre.music.tube.R.attr.showMotionSpec, com.libre.music.tube.R.attr.useCompatPadding
    )

    /**
     * Holds only behavior_autoHide, the same id as index 0 of fabBehaviorAttrs.
     */
    val hideOnScrollAttrs = intArrayOf(com.libre.music.tube.R.attr.behavior_autoHide)

    val flowLayoutAttrs = intArrayOf(com.libre.music.tube.R.attr.itemSpacing,com.libre.music.tube.R.attr.lineSpacing)

    /**
     * foreground and foregroundGravity are framework ids; only foregroundInsidePadding, at index
     * 2, belongs to the app.
     */
    val foregroundAttrs = intArrayOf(android.R.attr.foreground,android.R.attr.foregroundGravity,com.libre.music.tube.R.attr.foregroundInsidePadding)

    val linearProgressAttrs = intArrayOf(com.libre.music.tube.R.attr.indeterminateAnimationType,com.libre.music.tube.R.attr.indicatorDirectionLinear)

    /**
     * The four insets are in alphabetical order: Bottom 0, End 1, Start 2, Top 3.
     */
    val insetAttrs = intArrayOf(com.libre.music.tube.R.attr.backgroundInsetBottom,com.libre.music.tube.R.attr.backgroundInsetEnd,com.libre.music.tube.R.attr.backgroundInsetStart,com.libre.music.tube.R.attr.backgroundInsetTop)

    /**
     * inputType and popupElevation are the framework entries at 0 and 1, followed by the four
     * simpleItem ids at 2 to 5.
     */
    val autoCompleteAttrs = intArrayOf(android.R.attr.inputType,android.R.attr.popupElevation,com.libre.music.tube.R.attr.simpleItemLayout,com.libre.music.tube.R.attr.simpleItemSelectedColor,com.libre.music.tube.R.attr.simpleItemSelectedRippleColor,com.libre.music.tube.R.attr.simpleItems)

    /**
     * Twenty-two entries. The framework background, four insets and checkable take 0 to 5, which
     * puts backgroundTint at 6 and toggleCheckedStateOnClick at 21.
     */
    val materialButtonAttrs = intArrayOf(
        android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable,
        com.libre.music.tube.R.attr.backgroundTint, com.libre.music.tube.R.attr.backgroundTintMode, com.libre.music.tube.R.attr.cornerRadius, com.libre.music.tube.R.attr.elevation, com.libre.music.tube.R.attr.icon, com.libre.music.tube.R.attr.iconGravity,
        com.libre.music.tube.R.attr.iconPadding, com.libre.music.tube.R.attr.iconSize, com.libre.music.tube.R.attr.iconTint, com.libre.music.tube.R.attr.iconTintMode, com.libre.music.tube.R.attr.rippleColor,
        com.libre.music.tube.R.attr.shapeAppearance, com.libre.music.tube.R.attr.shapeAppearanceOverlay, com.libre.music.tube.R.attr.strokeColor, com.libre.music.tube.R.attr.strokeWidth, com.libre.music.tube.R.attr.toggleCheckedStateOnClick
    )

    val materialButtonGroupAttrs = intArrayOf(com.libre.music.tube.R.attr.checkedButton,com.libre.music.tube.R.attr.selectionRequired,com.libre.music.tube.R.attr.singleSelection)

    /**
     * Ten entries; windowFullscreen is the only framework id, at index 0.
     */
    val datePickerAttrs = intArrayOf(
        android.R.attr.windowFullscreen, com.libre.music.tube.R.attr.dayInvalidStyle, com.libre.music.tube.R.attr.daySelectedStyle, com.libre.music.tube.R.attr.dayStyle,
        com.libre.music.tube.R.attr.dayTodayStyle, com.libre.music.tube.R.attr.nestedScrollable, com.libre.music.tube.R.attr.rangeFillColor, com.libre.music.tube.R.attr.yearSelectedStyle,
        com.libre.music.tube.R.attr.yearStyle, com.libre.music.tube.R.attr.yearTodayStyle
    )

    /**
     * Ten entries. The insets come in Left, Right, Top, Bottom order at 0 to 3, the same order
     * materialButtonAttrs uses at 1 to 4.
     */
    val calendarItemAttrs = intArrayOf(
        android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.libre.music.tube.R.attr.itemFillColor, com.libre.music.tube.R.attr.itemShapeAppearance,
        com.libre.music.tube.R.attr.itemShapeAppearanceOverlay, com.libre.music.tube.R.attr.itemStrokeColor, com.libre.music.tube.R.attr.itemStrokeWidth, com.libre.music.tube.R.attr.itemTextColor
    )

    /**
     * Thirteen entries. The qualified name of checkedIconSize is split over two lines but is still
     * a single id, at index 5.
     */
    val materialCardAttrs = intArrayOf(
        android.R.attr.checkable, com.libre.music.tube.R.attr.cardForegroundColor, com.libre.music.tube.R.attr.checkedIcon, com.libre.music.tube.R.attr.checkedIconGravity, com.libre.music.tube.R.attr.checkedIconMargin, com
            .libre.music.tube.R.attr.checkedIconSize, com.libre.music.tube.R.attr.checkedIconTint, com.libre.music.tube.R.attr.rippleColor, com.libre.music.tube.R.attr.shapeAppearance, com.libre.music.tube.R.attr.shapeAppearanceOverlay, com.libre.music.tube.R.attr.state_dragged, com.libre.music.tube.R.attr.strokeColor,
        com.libre.music.tube.R.attr.strokeWidth
    )

    /**
     * Eleven entries, with the framework button at index 0 and useMaterialThemeColors last at 10.
     */
    val compoundButtonAttrs = intArrayOf(
        android.R.attr.button, com.libre.music.tube.R.attr.buttonCompat, com.libre.music.tube.R.attr.buttonIcon, com.libre.music.tube.R.attr.buttonIconTint, com.libre.music.tube.R.attr.buttonIconTintMode, com.libre.music.tube.R.attr.buttonTint,
        com.libre.music.tube.R.attr.centerIfNoTextEnabled, com.libre.music.tube.R.attr.checkedState, com.libre.music.tube.R.attr.errorAccessibilityLabel, com.libre.music.tube.R.attr.errorShown, com.libre.music.tube.R.attr.useMaterialThemeColors
    )

    /**
     * Five entries, all app ids: color 0, inset end 1, inset start 2, thickness 3 and
     * lastItemDecorated 4.
     */
    val dividerAttrs =
        intArrayOf(com.libre.music.tube.R.attr.dividerColor, com.libre.music.tube.R.attr.dividerInsetEnd, com.libre.music.tube.R.attr.dividerInsetStart, com.libre.music.tube.R.attr.dividerThickness, com.libre.music.tube.R.attr.lastItemDecorated)


    @JvmField val radioButtonAttrs = intArrayOf(com.libre.music.tube.R.attr.buttonTint,com.libre.music.tube.R.attr.useMaterialThemeColors)

    /**
     * Holds only the shape pair, which several larger arrays here also carry, for example
     * chipAttrs at 37 and 38.
     */
    val shapeableAttrs = intArrayOf(com.libre.music.tube.R.attr.shapeAppearance,com.libre.music.tube.R.attr.shapeAppearanceOverlay)

    /**
     * Differs from textAppearanceLineAttrs only at index 0. Both arrays hold the framework
     * lineHeight at 1 and the app lineHeight at 2, which are distinct ids.
     */
    val textAppearanceAttrs = intArrayOf(android.R.attr.letterSpacing,android.R.attr.lineHeight,com.libre.music.tube.R.attr.lineHeight)

    /**
     * Index 0 is textAppearance where the previous array has letterSpacing, so code that reads
     * index 0 must know which of the two arrays it passed.
     */
    val textAppearanceLineAttrs = intArrayOf(android.R.attr.textAppearance,android.R.attr.lineHeight,com.libre.music.tube.R.attr.lineHeight)

    val materialToolbarAttrs = intArrayOf(com.libre.music.tube.R.attr.logoAdjustViewBounds,com.libre.music.tube.R.attr.logoScaleType,com.libre.music.tube.R.attr.navigationIconTint,com.libre.music.tube.R.attr.subtitleCentered,com.libre.music.tube.R.attr.titleCentered)

    /**
     * The framework height, width and color fill 0 to 2, ahead of the app's marginHorizontal and
     * shapeAppearance.
     */
    val activeIndicatorAttrs = intArrayOf(android.R.attr.height,android.R.attr.width,android.R.attr.color,com.libre.music.tube.R.attr.marginHorizontal,com.libre.music.tube.R.attr.shapeAppearance)

    /**
     * Fourteen entries, all app ids, from backgroundTint at 0 to menu at 13.
     */
    val navigationBarAttrs = intArrayOf(
        com.libre.music.tube.R.attr.backgroundTint, com.libre.music.tube.R.attr.elevation, com.libre.music.tube.R.attr.itemActiveIndicatorStyle, com.libre.music.tube.R.attr.itemBackground, com.libre.music.tube.R.attr.itemIconSize,
        com.libre.music.tube.R.attr.itemIconTint, com.libre.music.tube.R.attr.itemPaddingBottom, com.libre.music.tube.R.attr.itemPaddingTop, com.libre.music.tube.R.attr.itemRippleColor, com.libre.music.tube.R.attr.itemTextAppearanceActive, com.libre.music.tube.R.attr.itemTextAppearanceInactive, com.libre.music.tube.R.attr.itemTextColor,
        com.libre.music.tube.R.attr.labelVisibilityMode, com.libre.music.tube.R.attr.menu
    )

    /**
     * Five entries; the two padding inset ids are at 3 and 4.
     */
    val navigationRailAttrs = intArrayOf(com.libre.music.tube.R.attr.headerLayout,com.libre.music.tube.R.attr.itemMinHeight,com.libre.music.tube.R.attr.menuGravity,com.libre.music.tube.R.attr.paddingBottomSystemWindowInsets,
        com.libre.music.tube.R.attr.paddingTopSystemWindowInsets)

    /**
     * Thirty-five entries. The four framework ids take 0 to 3, so the first app id,
     * bottomInsetScrimEnabled, is at 4.
     */
    val navigationViewAttrs = intArrayOf(
        android.R.attr.layout_gravity, android.R.attr.background, android.R.attr.fitsSystemWindows, android.R.attr.maxWidth, com.libre.music.tube.R.attr.bottomInsetScrimEnabled, com.libre.music.tube.R.attr.dividerInsetEnd,
        com.libre.music.tube.R.attr.dividerInsetStart, com.libre.music.tube.R.attr.drawerLayoutCornerSize, com.libre.music.tube.R.attr.elevation, com.libre.music.tube.R.attr.headerLayout, com.libre.music.tube.R.attr.itemBackground, com.libre.music.tube.R.attr.itemHorizontalPadding,
        com.libre.music.tube.R.attr.itemIconPadding, com.libre.music.tube.R.attr.itemIconSize, com.libre.music.tube.R.attr.itemIconTint, com.libre.music.tube.R.attr.itemMaxLines, com.libre.music.tube.R.attr.itemRippleColor, com.libre.music.tube.R.attr.itemShapeAppearance,
        com.libre.music.tube.R.attr.itemShapeAppearanceOverlay, com.libre.music.tube.R.attr.itemShapeFillColor, com.libre.music.tube.R.attr.itemShapeInsetBottom, com.libre.music.tube.R.attr.itemShapeInsetEnd, com.libre.music.tube.R.attr.itemShapeInsetStart, com.libre.music.tube.R.attr.itemShapeInsetTop,
        com.libre.music.tube.R.attr.itemTextAppearance, com.libre.music.tube.R.attr.itemTextColor, com.libre.music.tube.R.attr.itemVerticalPadding, com.libre.music.tube.R.attr.menu, com.libre.music.tube.R.attr.shapeAppearance, com.libre.music.tube.R.attr.shapeAppearanceOverlay,
        com.libre.music.tube.R.attr.subheaderColor, com.libre.music.tube.R.attr.subheaderInsetEnd, com.libre.music.tube.R.attr.subheaderInsetStart, com.libre.music.tube.R.attr.subheaderTextAppearance, com.libre.music.tube.R.attr.topInsetScrimEnabled
    )

    val circleAttrs = intArrayOf(com.libre.music.tube.R.attr.materialCircleRadius)

    val scrimInsetAttrs = intArrayOf(com.libre.music.tube.R.attr.insetForeground)

    val overlapBehaviorAttrs = intArrayOf(com.libre.music.tube.R.attr.behavior_overlapTop)

    /**
     * Ten entries. cornerFamily at 0 and cornerSize at 5 are each followed by their four
     * per-corner ids in the order BottomLeft, BottomRight, TopLeft, TopRight.
     */
    val shapeCornerAttrs = intArrayOf(
        com.libre.music.tube.R.attr.cornerFamily, com.libre.music.tube.R.attr.cornerFamilyBottomLeft, com.libre.music.tube.R.attr.cornerFamilyBottomRight,
        com.libre.music.tube.R.attr.cornerFamilyTopLeft, com.libre.music.tube.R.attr.cornerFamilyTopRight, com.libre.music.tube.R.attr.cornerSize, com.libre.music.tube.R.attr.cornerSizeBottomLeft, com.libre.music.tube.R.attr.cornerSizeBottomRight,
        com.libre.music.tube.R.attr.cornerSizeTopLeft, com.libre.music.tube.R.attr.cornerSizeTopRight
    )

    /**
     * Twenty-three entries. The framework enabled, value, stepSize, valueFrom and valueTo fill 0
     * to 4.
     */
    val sliderAttrs = intArrayOf(
        android.R.attr.enabled, android.R.attr.value, android.R.attr.stepSize, android.R.attr.valueFrom, android.R.attr.valueTo, com.libre.music.tube.R.attr.haloColor,
        com.libre.music.tube.R.attr.haloRadius, com.libre.music.tube.R.attr.labelBehavior, com.libre.music.tube.R.attr.labelStyle, com.libre.music.tube.R.attr.minTouchTargetSize, com.libre.music.tube.R.attr.thumbColor, com.libre.music.tube.R.attr.thumbElevation,
        com.libre.music.tube.R.attr.thumbRadius, com.libre.music.tube.R.attr.thumbStrokeColor, com.libre.music.tube.R.attr.thumbStrokeWidth, com.libre.music.tube.R.attr.tickColor, com.libre.music.tube.R.attr.tickColorActive, com.libre.music.tube.R.attr.tickColorInactive,
        com.libre.music.tube.R.attr.tickVisible, com.libre.music.tube.R.attr.trackColor, com.libre.music.tube.R.attr.trackColorActive, com.libre.music.tube.R.attr.trackColorInactive, com.libre.music.tube.R.attr.trackHeight
    )

    /**
     * Ten entries, with the framework maxWidth at 0.
     */
    val snackbarAttrs = intArrayOf(
        android.R.attr.maxWidth, com.libre.music.tube.R.attr.actionTextColorAlpha, com.libre.music.tube.R.attr.animationMode, com.libre.music.tube.R.attr.backgroundOverlayColorAlpha, com.libre.music.tube.R.attr.backgroundTint,
        com.libre.music.tube.R.attr.backgroundTintMode, com.libre.music.tube.R.attr.elevation, com.libre.music.tube.R.attr.maxActionInlineWidth, com.libre.music.tube.R.attr.shapeAppearance, com.libre.music.tube.R.attr.shapeAppearanceOverlay
    )

    /**
     * Sixteen entries. The framework fontFamily is at 10 and the app fontFamily at 12, with
     * textFontWeight between them.
     */
    val textAppearanceFontAttrs = intArrayOf(
        android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor,
        android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.libre.music.tube.R.attr.fontFamily, com.libre.music.tube.R.attr.fontVariationSettings,
        com.libre.music.tube.R.attr.textAllCaps, com.libre.music.tube.R.attr.textLocale
    )

    val textInputAttrs = intArrayOf(com.libre.music.tube.R.attr.textInputLayoutFocusedRectEnabled)

    /**
     * Seventy-one entries, the largest array here. The seven framework ids fill 0 to 6, so
     * boxBackgroundColor is at 7 and suffixTextColor at 70.
     */
    val textInputLayoutAttrs = intArrayOf(
        android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.libre
            .music.tube.R.attr.boxBackgroundColor, com.libre.music.tube.R.attr.boxBackgroundMode, com.libre.music.tube.R.attr.boxCollapsedPaddingTop, com.libre.music.tube.R.attr.boxCornerRadiusBottomEnd, com.libre.music.tube.R.attr.boxCornerRadiusBottomStart,
        com.libre.music.tube.R.attr.boxCornerRadiusTopEnd, com.libre.music.tube.R.attr.boxCornerRadiusTopStart, com.libre.music.tube.R.attr.boxStrokeColor, com.libre.music.tube.R.attr.boxStrokeErrorColor, com.libre.music.tube.R.attr.boxStrokeWidth,
        com.libre.music.tube.R.attr.boxStrokeWidthFocused, com.libre.music.tube.R.attr.counterEnabled, com.libre.music.tube.R.attr.counterMaxLength, com.libre.music.tube.R.attr.counterOverflowTextAppearance, com.libre.music.tube.R.attr.counterOverflowTextColor,
        com.libre.music.tube.R.attr.counterTextAppearance, com.libre.music.tube.R.attr.counterTextColor, com.libre.music.tube.R.attr.endIconCheckable, com.libre.music.tube.R.attr.endIconContentDescription, com.libre.music.tube.R.attr.endIconDrawable,
        com.libre.music.tube.R.attr.endIconMinSize, com.libre.music.tube.R.attr.endIconMode, com.libre.music.tube.R.attr.endIconScaleType, com.libre.music.tube.R.attr.endIconTint, com.libre.music.tube.R.attr.endIconTintMode,
        com.libre.music.tube.R.attr.errorContentDescription, com.libre.music.tube.R.attr.errorEnabled, com.libre.music.tube.R.attr.errorIconDrawable, com.libre.music.tube.R.attr.errorIconTint, com.libre.music.tube.R.attr.errorIconTintMode,
        com.libre.music.tube.R.attr.errorTextAppearance, com.libre.music.tube.R.attr.errorTextColor, com.libre.music.tube.R.attr.expandedHintEnabled, com.libre.music.tube.R.attr.helperText, com.libre.music.tube.R.attr.helperTextEnabled,
        com.libre.music.tube.R.attr.helperTextTextAppearance, com.libre.music.tube.R.attr.helperTextTextColor, com.libre.music.tube.R.attr.hintAnimationEnabled, com.libre.music.tube.R.attr.hintEnabled, com.libre.music.tube.R.attr.hintTextAppearance,
        com.libre.music.tube.R.attr.hintTextColor, com.libre.music.tube.R.attr.passwordToggleContentDescription, com.libre.music.tube.R.attr.passwordToggleDrawable, com.libre.music.tube.R.attr.passwordToggleEnabled, com.libre.music.tube.R.attr.passwordToggleTint,
        com.libre.music.tube.R.attr.passwordToggleTintMode, com.libre.music.tube.R.attr.placeholderText, com.libre.music.tube.R.attr.placeholderTextAppearance, com.libre.music.tube.R.attr.placeholderTextColor, com.libre.music.tube.R.attr.prefixText,
        com.libre.music.tube.R.attr.prefixTextAppearance, com.libre.music.tube.R.attr.prefixTextColor, com.libre.music.tube.R.attr.shapeAppearance, com.libre.music.tube.R.attr.shapeAppearanceOverlay, com.libre.music.tube.R.attr.startIconCheckable,
        com.libre.music.tube.R.attr.startIconContentDescription, com.libre.music.tube.R.attr.startIconDrawable, com.libre.music.tube.R.attr.startIconMinSize, com.libre.music.tube.R.attr.startIconScaleType, com.libre.music.tube.R.attr.startIconTint,
        com.libre.music.tube.R.attr.startIconTintMode, com.libre.music.tube.R.attr.suffixText, com.libre.music.tube.R.attr.suffixTextAppearance, com.libre.music.tube.R.attr.suffixTextColor
    )

    val themeEnforcementAttrs = intArrayOf(android.R.attr.textAppearance,com.libre.music.tube.R.attr.enforceMaterialTheme,com.libre.music.tube.R.attr.enforceTextAppearance)

    /**
     * Eight entries; the app's backgroundTint comes last, at index 7.
     */
    val tooltipAttrs = intArrayOf(
        android.R.attr.textAppearance,
        android.R.attr.textColor,
        android.R.attr.padding,
        android.R.attr.layout_margin,
        android.R.attr.minWidth,
        android.R.attr.minHeight,
        android.R.attr.text,
        com.libre.music.tube.R.attr.backgroundTint
    )

    /**
     * takeFrom fills the builder in place before build() runs. If parsing throws, the exception
     * propagates and no Url is returned.
     */
    fun parseUrl(urlString: String): Url {
        // A new local builder for each call means no path or parameters can carry over from an
        // earlier parse.
        val builder = URLBuilder()
        SharedUtils.takeFrom(builder, urlString)
        return builder.build()
    }

    /**
     * Drops a span of newSpan's class that covers exactly start..end, then attaches newSpan there.
     * For example, with bold spans at 2..5 and 0..5, passing a bold span for 2..5 removes the
     * first, keeps the second and adds the new one.
     */
    fun replaceSpan(
        text: SpannableStringBuilder,
        newSpan: Any,
        start: Int,
        end: Int
    ) {
        // The query returns spans of this class, or of a subclass, that overlap start..end, so
        // each result must still be checked against its own bounds.
        val existingSpans =
            text.getSpans(
                start,
                end,
                newSpan.javaClass
            )
        existingSpans.forEach { existingSpan ->
            val spanStart =
                text.getSpanStart(
                    existingSpan
                )
            val spanEnd =
                text.getSpanEnd(
                    existingSpan
                )
            val spanFlags =
                text.getSpanFlags(
                    existingSpan
                )
            // All three conditions must hold. A span on the same 2..5 with
            // SPAN_INCLUSIVE_INCLUSIVE flags survives next to the new one.
            if (spanStart == start && spanEnd == end && spanFlags == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                text.removeSpan(existingSpan)
            }
        }
        // This runs after the loop, so newSpan is attached even when nothing was removed. If
        // newSpan was already attached elsewhere, setSpan moves it to start..end.
        text.setSpan(
            newSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Builds a three-entry list in fixed order: the input header, then the pre-skip in
     * nanoseconds, then the seek pre-roll, each as 8 bytes. data must hold at least 12 bytes, or
     * reading index 11 throws.
     */
    fun createHeaderList(data: ByteArray): ArrayList<ByteArray?> {
        val seekPreRoll: Long
        val preSkipNanos: Long
        // Kept as an Int because the 0xff masks stop a byte such as 0x80 from sign-extending to
        // -128, so the count stays in 0..65535.
        val preSkipSamples: Int

        // Bytes 10 and 11 hold a little-endian sample count at 48 kHz, turned into nanoseconds
        preSkipSamples = ((data[11].toInt() and 0xff) shl 8) or (data[10].toInt() and 0xff)
        // The multiply runs in Long, so even 65535 samples (about 6.6e13 before dividing) can't
        // overflow, and the division drops any fraction. Example: bytes 10 = 0x38 and 11 = 0x01
        // give 312 samples, and 312 * 1000000000 / 48000 = 6500000.
        preSkipNanos = (preSkipSamples * 1000000000L)/ 48000L

        // A fixed value that is not read from data, so it is the same for every header.
        seekPreRoll = 80000000L
        // A capacity of 3 matches the three adds below, which land at indices 0, 1 and 2.
        val headerList = ArrayList<ByteArray?>(3)
        // The input array itself is added, not a copy, so later writes to data show through entry
        // 0.
        headerList.add(data)
        // nativeOrder makes the eight bytes follow the running platform's byte order rather than a
        // fixed one, so a reader must decode them with that same order.
        val preSkipBytes = java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.nativeOrder()).putLong(preSkipNanos).array()
        headerList.add(preSkipBytes)
        // Written with the same native order and size as the pre-skip entry.
        val seekPreRollBytes = java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.nativeOrder()).putLong(seekPreRoll).array()
        headerList.add(seekPreRollBytes)
        return headerList
    }

    /**
     * The lower bound is tested first. With 0..3, -1 gives 0, 5 gives 3 and 2 comes back
     * unchanged; if start is greater than end, a number below start comes back as start.
     */
    fun clamp(number: Int, start: Int, end: Int): Int {
        // Shadows the parameter so a bound can be assigned to it; the caller's value is not
        // affected.
        var number = number
        if (number < start) {
            number = start
        } else if (number > end) {
            number = end
        }
        return number
    }

    /**
     * Gets the [NavController] associated with this [Fragment].
     *
     * Walks up the fragment's ancestors looking for a [NavHostFragment], either the fragment
     * itself or the primary navigation fragment of its manager. Failing that, it locates the
     * [NavController] from the fragment's view or, for a [DialogFragment], from the decor view
     * of its dialog's window.
     *
     * @return The [NavController] associated with the Fragment.
     * @throws IllegalStateException if no view is available to locate the [NavController] from
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController {
        // The walk starts at the fragment itself, so a NavHostFragment passed in returns its own
        // controller before any manager is checked.
        var findFragment: Fragment? = fragment
        while (findFragment != null) {
            if (findFragment is NavHostFragment) {
                return findFragment.navController
            }
            // Then look at the primary navigation fragment of its manager
            val primaryNavigationFragment = findFragment.parentFragmentManager.primaryNavigationFragment
            // parentFragmentManager, on the line above, throws IllegalStateException for a
            // fragment that is not attached to a manager, so the walk expects every fragment in
            // the chain to be attached.
            if (primaryNavigationFragment is NavHostFragment) {
                return primaryNavigationFragment.navController
            }
            // parentFragment is null at the top of the chain, which ends the loop. Each pass goes
            // up one level, so the number of passes is bounded by the nesting depth.
            findFragment = findFragment.parentFragment
        }

        // Next check the Fragment's View
        var view: View? = fragment.view
        // Navigation.findNavController throws IllegalStateException itself when neither this view
        // nor any of its parents has a controller set.
        if (view != null) {
            return androidx.navigation.Navigation.findNavController(view)
        } else if (fragment is DialogFragment) {
            // A DialogFragment without a view falls back to its dialog's decor view
            view = fragment.dialog?.window?.decorView
            // A dialog that doesn't exist yet, or has no window, leaves view null, and control
            // falls through to the throw.
            if (view != null) {
                return androidx.navigation.Navigation.findNavController(view)
            }
        }

        throw IllegalStateException(
            "Fragment $fragment does not have a NavController set"
        )
    }

    /**
     * A resolution selects the resolvable subtype. The exception is returned, not thrown, so the
     * caller decides when to throw it.
     */
    fun createStatusResult(status: Status): ApiException {
        // Both branches wrap the same status, so statusCode is readable from either type. A caller
        // can test for ResolvableApiException to find out whether a resolution is offered.
        return if (status.resolution != null) ResolvableApiException(status) else ApiException(
            status
        )
    }

    /**
     * Returns null without calling getTagItem when the session has no controller; otherwise it
     * returns whatever SharedUtils.getTagItem gives for that controller.
     */
    fun getActiveSession(session: Session): TagItem? {
        val mediaController = session.getController()
        return mediaController?.let { SharedUtils.getTagItem(it) }
    }

    /**
     * string1 must be as long as string2 or exactly one character longer, and characters alternate
     * starting with string1. Example: "ace" and "bd" give "abcde", "ab" and "cd" give "acbd", and
     * two empty strings give "".
     */
    fun interleave(string1: String, string2: String): String {
        val sizeDelta = string1.length - string2.length
        // After this check sizeDelta is 0 or 1, so string2 never outruns string1 and looping over
        // string1 places every character of both strings.
        if (sizeDelta < 0 || sizeDelta > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        // The capacity equals the exact output length, so the builder never has to grow.
        val builder = StringBuilder(string1.length + string2.length)
        for (i in string1.indices) {
            builder.append(string1[i])
            // This is false only on the last pass when string1 is one longer, which leaves its
            // final character unpaired.
            if (string2.length > i) {
                builder.append(string2[i])
            }
        }
        return builder.toString()
    }

    /**
     * builder is the target and url the source. Every field except the path is assigned directly
     * from url, and the path is read and written through MiscUtils.
     */
    fun copyUrlFrom(builder: URLBuilder, url: URLBuilder) {
        builder.protocol = url.protocol
        builder.host = url.host
        builder.port = url.port
        MiscUtils.setEncodedPath(builder, MiscUtils.encodedPath(url))
        builder.encodedUser = url.encodedUser
        builder.encodedPassword = url.encodedPassword
        // Setting the encoded parameters also gives the builder a decoded view of these same
        // parameters, so the builder's two parameter fields always agree.
        builder.encodedParameters = SharedUtils.newParametersBuilder().apply { url.encodedParameters.names().forEach { appendAll(it, url.encodedParameters.getAll(it).orEmpty()) } }
        builder.encodedFragment = url.encodedFragment
        // Copying trailingQuery means a source that ends in a bare '?' with no parameters keeps
        // that '?'.
        builder.trailingQuery = url.trailingQuery
    }

    /**
     * Resolves call.name in order: a binding in env wins, then the built-in hasOwnProperty, and
     * otherwise an IllegalArgumentException is thrown. Because env is checked first, a scope that
     * binds the name hasOwnProperty hides the built-in.
     */
    fun callFunction(
        env: Scope,
        call: CallExpression,
        interpreter: Interpreter,
        params: ArrayList<*>
    ): ScriptValue? {
        return if (env.has(call.name)) {
            val func = env.get(call.name)
            // A binding that exists but isn't a ScriptFunction fails here instead of falling
            // through to the built-in.
            if (func !is ScriptFunction) {
                throw IllegalArgumentException(
                    String.format(
                        "%s is not a function",
                        call.name
                    )
                )
            }
            // The list is passed on as received. This branch doesn't evaluate its elements, unlike
            // the hasOwnProperty branch.
            func.call(interpreter, params)
        } else if ("hasOwnProperty" == call.name) {
            // The argument count is checked through ArgChecks before params[0] is read.
            ArgChecks.requireCount(1, params, "hasOwnProperty")
            // Only the first argument is evaluated, and its string form is looked up in env. For
            // example, an argument that evaluates to "x" yields ScriptValue.TRUE when env has x.
            // The cast throws ClassCastException if the element is not a ScriptValue.
            if (env.has(
                    interpreter.evaluate(
                        params[0] as ScriptValue?
                    ).asString()
                )
            ) ScriptValue.TRUE else ScriptValue.FALSE
        } else {
            // Reached only when the name is neither bound in env nor hasOwnProperty.
            throw IllegalArgumentException(
                String.format(
                    "Object has no function %s",
                    call.name
                )
            )
        }
    }

    /**
     * Each call reads through FlagDefaults.supplier again, because AppUtils caches nothing between
     * calls.
     */
    override fun createValue(): Any? {
        // Reading the list makes sure the registry is initialised before the value is read
        @Suppress("UNUSED_VARIABLE")
        val flags = ProviderRegistry.PROVIDERS
        return FlagDefaults.supplier.getValue().read()
    }
}
