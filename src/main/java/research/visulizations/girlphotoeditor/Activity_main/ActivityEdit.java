/*
 * Runs the photo editing screen on the bitmap held in Splash.selectedBitmap. That bitmap goes into
 * an ImageView for the preview and into a GPUImage for adjustment filters. The user can apply
 * colour effects, brightness and similar adjustments, a horizontal flip, stickers and movable text
 * art, and finally save the whole edit container as a PNG on external storage. onCreate sets up
 * views, image, text tools, gradients and effect thumbnails in a fixed order, and every tap goes
 * through onClick, which dispatches by view id. Text tools find their target through
 * selectedTextArtId. Saving locks the StickerView, captures the container on the UI thread and
 * writes the file in SaveImageTask.
 */
package research.visulizations.girlphotoeditor.Activity_main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import research.visulizations.girlphotoeditor.Comman.BaseColorSeekbar;
import research.visulizations.girlphotoeditor.Comman.SlideSwitch;
import research.visulizations.girlphotoeditor.R;
import research.visulizations.girlphotoeditor.Sticker_item.StickerView;
import research.visulizations.girlphotoeditor.View.AutoResizeTextView;
import research.visulizations.girlphotoeditor.View.HorizontalListView;

import unnamed.AdjustSeekBarListener;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import unnamed.BannerAdListener;
import unnamed.BottomColorListener;
import unnamed.CenterColorListener;
import unnamed.ColorPaletteBinder;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import unnamed.EffectHelper;
import unnamed.FillColorListener;
import unnamed.FilterAdjuster;
import unnamed.FontAdapter;
import unnamed.FontSelectedListener;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import unnamed.GradientAdapter;
import unnamed.GradientItem;
import unnamed.GradientItemClickListener;
import unnamed.GradientFactory;
import unnamed.ImageSticker;
import unnamed.ShadowSliderListener;
import unnamed.MainSeekBarListener;
import com.squareup.picasso.Picasso;
import unnamed.SavedImage;
import unnamed.ScanCompletedListener;
import unnamed.ScreenHelper;
import unnamed.ShadowColorListener;
import unnamed.ShadowXOffsetListener;
import unnamed.ShadowYOffsetListener;
import unnamed.StickerItemClickListener;
import unnamed.StickerLoadCallback;
import unnamed.StickerOperationListener;
import unnamed.StrokeColorListener;
import unnamed.StrokeSeekBarListener;
import unnamed.ViewSelectListener;
import unnamed.ActivityCloseListener;
import unnamed.TextArtView;
import unnamed.TextShadowSwitchListener;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import unnamed.TopColorListener;
import com.squareup.picasso.RequestCreator;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import com.nostra13.universalimageloader.core.ImageLoader;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * WrongConstant is suppressed because the class passes raw ints to setVisibility throughout: 0 is
 * View.VISIBLE and 8 is View.GONE.
 */
@SuppressLint({"WrongConstant"})
public class ActivityEdit extends Activity implements View.OnClickListener {

    // These three views are static so that helper classes can reach them without an activity
    // reference. initViews reassigns them each time it runs, so they always point at the views of
    // the activity created last.
    public static StickerView stickerView;
    public static SeekBar mainSeekBar;
    public static LinearLayout brightnessBackground;

    public ImageView imageView;
    public SeekBar shadowXOffsetSeekBar;
    public String[] fontNames;
    public SeekBar shadowYOffsetSeekBar;
    public LinearLayout fontsContainer;
    public List<GradientItem> gradientItems;
    public LinearLayout adjustButton;
    public GradientAdapter gradientAdapter;
    public ImageView backButton;
    public ImageView effectOriginalView;
    public LinearLayout blurButton;
    public ImageView effectView1;
    public LinearLayout brightnessButton;
    public ImageView effectView2;
    public LinearLayout contrastButton;
    public ImageView effectView3;
    public ImageView doneButton;
    public ImageView effectView4;
    public LinearLayout filterButton;
    public ImageView effectView5;
    public LinearLayout adjustPanel;
    public ImageView effectView6;
    public LinearLayout effectListPanel;
    public ImageView effectView7;
    public LinearLayout gradientPanel;
    public ImageView effectView8;
    public LinearLayout shadowPanel;
    public ImageView effectView9;
    public LinearLayout strokePanel;
    public ImageView effectView10;
    public LinearLayout textPanel;
    public ImageView effectView11;
    public LinearLayout saturationButton;
    public ImageView effectView12;
    public LinearLayout seekBarContainer;
    public ImageView effectView13;
    public LinearLayout sharpnessButton;
    public ImageView effectView14;
    public LinearLayout textButton;
    public ImageView effectView15;
    public LinearLayout alignCenterButton;
    public ImageView effectView16;
    public LinearLayout alignLeftButton;
    public ImageView effectView17;
    public LinearLayout alignRightButton;
    public ImageView effectView18;
    public LinearLayout textAlignmentButton;
    public ImageView effectView19;
    public LinearLayout textColorButton;
    public ImageView effectView20;
    public LinearLayout textGradientButton;
    public ImageView effectView21;
    public ImageView effectView22;
    public LinearLayout textGradientMenu;
    public LinearLayout effectLayout0, effectLayout1, effectLayout2, effectLayout4, effectLayout5, effectLayout6, effectLayout7, effectLayout9, effectLayout10, effectLayout12, effectLayout14, effectLayout15, effectLayout16, effectLayout17, effectLayout18, effectLayout19, effectLayout20, effectLayout21, effectLayout22;
    public LinearLayout gradientShuffleButton;
    public LinearLayout gradientShuffleContainer;
    public LinearLayout bannerBottom;
    public LinearLayout textPanelAlign;
    public AdView adView;
    public LinearLayout textShadowButton;
    public ScreenHelper layoutHelper;
    public LinearLayout textStrokeButton;
    public Bitmap currentBitmap;
    public LinearLayout textStyleButton;
    public GPUImageFilter currentFilter;
    public FilterAdjuster filterHolder;
    public Button applyGradientButton;
    public SlideSwitch innerShadowSwitch;
    public SlideSwitch textShadowSwitch;
    public RadioGroup gradientRadioGroup;
    public FrameLayout editContainer;
    public ImageLoaderConfiguration imageLoaderConfig;
    public RelativeLayout editImageLayout;
    public ActivityEdit activityContext;
    public RecyclerView fontList;
    // Running count of text arts added, used directly as each new TextArtView's view id. It only
    // ever increases, so ids are not reused after a text art is removed.
    public int textArtCounter;
    public SeekBar adjustSeekBar;
    public GPUImage imageProcessor;
    public SeekBar strokeSeekBar;
    public BaseColorSeekbar colorSeekbarFill;
    public LinearLayout stickerButton;
    public BaseColorSeekbar colorSeekbarBottom;
    public BaseColorSeekbar colorSeekbarCenter;
    public GridView stickerGrid;
    public BaseColorSeekbar colorSeekbarShadow;
    public BaseColorSeekbar colorSeekbarStroke;
    public LinearLayout flipButton;
    public BaseColorSeekbar colorSeekbarTop;
    public HorizontalListView gradientList;
    public ImageLoader imageLoader;
    // blurValue feeds the blur filter and the blur seek bar. It is separate from blurLevel below,
    // which only refreshForPanel reads.
    public int blurValue = 0;
    // Brightness and contrast are stored as raw values offset by baseOffset (20). selectAdjustment
    // converts them to seek bar progress, so the default 50 shows as progress 50.
    public int brightnessValue = 50;
    public int[] colorPalette = {0, -1, -16777216, -12303292, -7829368, -3355444, -65536, -38476, -60269, -31750, -16181, -360334, -2354116, -65281, -256, -29696, -10496, -18161, -2417, -24454, -2180985, -3308225, -2987746, -6270419, -4565549, -7722014, -11468545, -8097537, -16711936, -6751336, -5374161, -16711809, -13447886, -16741632, -6632142, -10039894, -14634326, -16776961, -16711681, -8388652, -5247250, -16724271, -12156236, -16728065, -14774017, -12490271};
    public int contrastValue = 50;
    public int baseOffset = 20;
    public DisplayImageOptions displayOptions;
    public int saturationValue = 50;
    // Tells which adjustment the shared seek bar currently edits. It is set by selectAdjustment
    // and starts as brightness.
    public int selectedAdjustId = R.id.ll_brightness;
    public int blurLevel = 0;
    public int strokeValue = 0;
    // View id of the text art that the text tools act on. It starts at 0, is set to the new
    // counter value by addTextArt, and is set to editImageLayout's id by a background tap, after
    // which the instanceof checks in onClick find no TextArtView.
    public int selectedTextArtId = 0;
    public int shadowValue = 0;
    public int sharpnessValue = 50;
    // In this class it is only reset to -1 when onBackPressed closes the open panels.
    public int pendingPanelId = -1;
    public int filterValue = 50;
    // Sticker drawables ghost_1 to ghost_48, 48 in all. The order of the array is both the order
    // of the sticker grid and the index that addSticker decodes, so a grid position maps straight
    // to an entry here.
    public Integer[] stickerDrawableIds = {R.drawable.ghost_1, R.drawable.ghost_2, R.drawable.ghost_3, R.drawable.ghost_4, R.drawable.ghost_5, R.drawable.ghost_6, R.drawable.ghost_7, R.drawable.ghost_8, R.drawable.ghost_9, R.drawable.ghost_10, R.drawable.ghost_11, R.drawable.ghost_12, R.drawable.ghost_13, R.drawable.ghost_14, R.drawable.ghost_15, R.drawable.ghost_16, R.drawable.ghost_17, R.drawable.ghost_18, R.drawable.ghost_19, R.drawable.ghost_20, R.drawable.ghost_21, R.drawable.ghost_22, R.drawable.ghost_23, R.drawable.ghost_24, R.drawable.ghost_25, R.drawable.ghost_26, R.drawable.ghost_27, R.drawable.ghost_28, R.drawable.ghost_29, R.drawable.ghost_30, R.drawable.ghost_31, R.drawable.ghost_32, R.drawable.ghost_33, R.drawable.ghost_34, R.drawable.ghost_35, R.drawable.ghost_36, R.drawable.ghost_37, R.drawable.ghost_38, R.drawable.ghost_39, R.drawable.ghost_40, R.drawable.ghost_41, R.drawable.ghost_42, R.drawable.ghost_43, R.drawable.ghost_44, R.drawable.ghost_45, R.drawable.ghost_46, R.drawable.ghost_47, R.drawable.ghost_48};
    // Flip toggle used by the ll_flip click: 0 means the preview is unmirrored and 2 means it is
    // mirrored. Any other value makes the click do nothing to the image.
    public int flipState = 0;

    // The image loader display options are built in the constructor, before onCreate, because the
    // builder needs no Context. Images are cached in memory and on disk, EXIF orientation is
    // honoured, and bitmaps decode as ARGB_8888.
    public ActivityEdit() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.showImageOnLoading(R.drawable.ic_loading);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        builder.bitmapConfig(Bitmap.Config.ARGB_8888);
        this.displayOptions = builder.build();
    }

    // Static entry point that forwards to addSticker with the sticker's grid position.
    public static void addStickerTo(ActivityEdit activityEdit, int position) {
        activityEdit.addSticker(position);
    }

    // Redraws the preview from the given bitmap through an identity scale (1, 1), so the result
    // keeps the source's orientation and undoes what flipImage showed.
    public void resetFlip(Bitmap bitmap, ImageView imageView) {
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, 1.0f);
        imageView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    // Points the shared adjustment seek bar at one adjustment. It records the id, moves the bar to
    // that adjustment's stored value, then attaches a fresh AdjustSeekBarListener. Unknown ids set
    // progress 0.
    public final void selectAdjustment(int id) {
        int progress;
        this.selectedAdjustId = id;
        switch (id) {
            case R.id.ll_blur:
                progress = this.blurValue;
                break;
            case R.id.ll_brightness:
                // Stored brightness becomes progress as (value - baseOffset) * 10 / 6 in integer
                // arithmetic. The default 50 gives (50 - 20) * 10 / 6 = 50, 80 gives 100, 20 gives
                // 0, 21 gives 1 because 10 / 6 truncates, and values below 20 give negative
                // progress. Contrast uses the same mapping.
                progress = ((this.brightnessValue - this.baseOffset) * 10) / 6;
                break;
            case R.id.ll_contrast:
                progress = ((this.contrastValue - this.baseOffset) * 10) / 6;
                break;
            case R.id.ll_filter:
                progress = this.filterValue;
                break;
            case R.id.ll_saturation:
                progress = this.saturationValue;
                break;
            case R.id.ll_sharpness:
                progress = this.sharpnessValue;
                break;
            default:
                progress = 0;
                break;
        }
        this.adjustSeekBar.setProgress(progress);
        // setProgress runs before the new listener is attached. A listener left from an earlier
        // call therefore still sees that progress change, with selectedAdjustId already switched
        // to the new id.
        this.adjustSeekBar.setOnSeekBarChangeListener(new AdjustSeekBarListener(this));
    }

    // Looks up every control in activity_edit and wires it. It must run after setContentView and
    // after activityContext is set, because the toolbar width below is measured through a
    // ScreenHelper built on activityContext.
    public final void initViews() {
        // Each activity created overwrites these static views, so helper classes reach the views
        // of the newest screen.
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        mainSeekBar = (SeekBar) findViewById(R.id.seek);
        brightnessBackground = (LinearLayout) findViewById(R.id.ll_brightbg);
        this.stickerButton = (LinearLayout) findViewById(R.id.ll_sticker);
        this.stickerButton.setOnClickListener(this);
        this.flipButton = (LinearLayout) findViewById(R.id.ll_flip);
        this.flipButton.setOnClickListener(this);
        this.backButton = (ImageView) findViewById(R.id.ll_back);
        this.doneButton = (ImageView) findViewById(R.id.ll_done);
        this.seekBarContainer = (LinearLayout) findViewById(R.id.ll_seekbar);
        // each of the three main toolbar buttons takes a fifth of the screen width
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ScreenHelper(this.activityContext).getScreenSize()[0] / 5, LinearLayout.LayoutParams.MATCH_PARENT);
        this.textGradientMenu = (LinearLayout) findViewById(R.id.ll_text_gradient_showmenu);
        this.textButton = (LinearLayout) findViewById(R.id.ll_text);
        this.adjustButton = (LinearLayout) findViewById(R.id.ll_adjust);
        this.filterButton = (LinearLayout) findViewById(R.id.ll_filter);
        this.gradientShuffleButton = (LinearLayout) findViewById(R.id.ll_text_gradient_shuffle);
        this.gradientShuffleContainer = (LinearLayout) findViewById(R.id.ll_text_gradient_shuffle_container);
        // One LayoutParams instance is shared by all three buttons, and the height is
        // MATCH_PARENT. On a 1080 px wide screen each button is 216 px wide.
        this.textButton.setLayoutParams(layoutParams);
        this.adjustButton.setLayoutParams(layoutParams);
        this.filterButton.setLayoutParams(layoutParams);
        this.brightnessButton = (LinearLayout) findViewById(R.id.ll_brightness);
        this.contrastButton = (LinearLayout) findViewById(R.id.ll_contrast);
        this.blurButton = (LinearLayout) findViewById(R.id.ll_blur);
        this.sharpnessButton = (LinearLayout) findViewById(R.id.ll_sharpness);
        this.saturationButton = (LinearLayout) findViewById(R.id.ll_saturation);
        this.textPanel = (LinearLayout) findViewById(R.id.ll_panel_text);
        this.effectListPanel = (LinearLayout) findViewById(R.id.ll_effect_list);
        this.adjustPanel = (LinearLayout) findViewById(R.id.ll_panel_adjust);
        this.textColorButton = (LinearLayout) findViewById(R.id.ll_text_color);
        this.textStyleButton = (LinearLayout) findViewById(R.id.ll_text_style);
        this.textAlignmentButton = (LinearLayout) findViewById(R.id.ll_text_alignment);
        this.textStrokeButton = (LinearLayout) findViewById(R.id.ll_text_stroke);
        this.textGradientButton = (LinearLayout) findViewById(R.id.ll_text_gradient);
        this.textShadowButton = (LinearLayout) findViewById(R.id.ll_text_shadow);
        this.textPanelAlign = (LinearLayout) findViewById(R.id.ll_text_panel_align);
        this.gradientPanel = (LinearLayout) findViewById(R.id.ll_panel_gradient);
        this.strokePanel = (LinearLayout) findViewById(R.id.ll_panel_stroke);
        this.shadowPanel = (LinearLayout) findViewById(R.id.ll_panel_shadow);
        this.alignLeftButton = (LinearLayout) findViewById(R.id.ll_text_align_left);
        this.alignCenterButton = (LinearLayout) findViewById(R.id.ll_text_align_center);
        this.alignRightButton = (LinearLayout) findViewById(R.id.ll_text_align_right);
        this.editContainer = (FrameLayout) findViewById(R.id.rl_container);
        this.editImageLayout = (RelativeLayout) findViewById(R.id.rl_edit_image);
        this.colorSeekbarFill = (BaseColorSeekbar) findViewById(R.id.hlColor);
        this.gradientList = (HorizontalListView) findViewById(R.id.hlGradientList);
        this.fontList = (RecyclerView) findViewById(R.id.rvFonts);
        this.fontsContainer = (LinearLayout) findViewById(R.id.llFontsContainer);
        this.colorSeekbarTop = (BaseColorSeekbar) findViewById(R.id.hlColorTop);
        this.colorSeekbarCenter = (BaseColorSeekbar) findViewById(R.id.hlColorCenter);
        this.colorSeekbarBottom = (BaseColorSeekbar) findViewById(R.id.hlColorBottom);
        this.colorSeekbarStroke = (BaseColorSeekbar) findViewById(R.id.hlColorStroke);
        this.colorSeekbarShadow = (BaseColorSeekbar) findViewById(R.id.hlColorShadow);
        this.applyGradientButton = (Button) findViewById(R.id.btnApplyGradient);
        this.gradientRadioGroup = (RadioGroup) findViewById(R.id.rgGradient);
        this.imageView = (ImageView) findViewById(R.id.imageView);
        this.adjustSeekBar = (SeekBar) findViewById(R.id.seekBar);
        this.strokeSeekBar = (SeekBar) findViewById(R.id.seekBarStroke);
        this.strokeSeekBar.setOnSeekBarChangeListener(new StrokeSeekBarListener(this));
        this.textShadowSwitch = (SlideSwitch) findViewById(R.id.chkTextShadow);
        this.innerShadowSwitch = (SlideSwitch) findViewById(R.id.chkInnerShadow);
        // Both switches are set to unchecked before their listeners are attached below, so this
        // initial state never reaches TextShadowSwitchListener or ShadowSliderListener.
        this.textShadowSwitch.setChecked(false);
        this.innerShadowSwitch.setChecked(false);
        this.shadowXOffsetSeekBar = (SeekBar) findViewById(R.id.xoffset);
        this.shadowXOffsetSeekBar.setOnSeekBarChangeListener(new ShadowXOffsetListener(this));
        this.shadowYOffsetSeekBar = (SeekBar) findViewById(R.id.yoffset);
        this.shadowYOffsetSeekBar.setOnSeekBarChangeListener(new ShadowYOffsetListener(this));
        this.textShadowSwitch.setOnSwitchChangedListener(new TextShadowSwitchListener(this));
        this.innerShadowSwitch.setOnSwitchChangedListener(new ShadowSliderListener(this));
        this.gradientShuffleButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.doneButton.setOnClickListener(this);
        this.textGradientMenu.setOnClickListener(this);
        this.textButton.setOnClickListener(this);
        this.adjustButton.setOnClickListener(this);
        this.filterButton.setOnClickListener(this);
        this.brightnessButton.setOnClickListener(this);
        this.contrastButton.setOnClickListener(this);
        this.blurButton.setOnClickListener(this);
        this.sharpnessButton.setOnClickListener(this);
        this.saturationButton.setOnClickListener(this);
        this.editImageLayout.setOnClickListener(this);
        this.editContainer.setOnClickListener(this);
        this.textColorButton.setOnClickListener(this);
        this.textStyleButton.setOnClickListener(this);
        this.textAlignmentButton.setOnClickListener(this);
        this.textStrokeButton.setOnClickListener(this);
        this.textGradientButton.setOnClickListener(this);
        this.textShadowButton.setOnClickListener(this);
        this.alignLeftButton.setOnClickListener(this);
        this.alignCenterButton.setOnClickListener(this);
        this.alignRightButton.setOnClickListener(this);
        this.applyGradientButton.setOnClickListener(this);
        // The main seek bar and the sticker view get their listeners last, after every other
        // control is wired. Both listeners receive the activity so they can reach its fields.
        mainSeekBar.setOnSeekBarChangeListener(new MainSeekBarListener(this));
        stickerView.setOnStickerOperationListener(new StickerOperationListener(this));
    }

    // Clears the selection on every TextArtView inside editImageLayout and removes any whose text
    // is empty. Other child views are left untouched.
    public void deselectTextArts() {
        for (int i = 0; i < this.editImageLayout.getChildCount(); i++) {
            if (this.editImageLayout.getChildAt(i) instanceof TextArtView) {
                // The child is looked up again by its id across the whole activity. Those ids come
                // from textArtCounter in addTextArt.
                TextArtView textArtView = (TextArtView) findViewById(this.editImageLayout.getChildAt(i).getId());
                textArtView.deselect();
                // After removeView the later children shift down one index, so i is stepped back
                // to visit the child that moved into this slot. For example, with children [image,
                // empty text, text], index 1 is removed and the loop continues at index 1, which
                // is now the remaining text.
                if (textArtView.textView.getText().toString().isEmpty()) {
                    this.editImageLayout.removeView(textArtView);
                    i--;
                }
                // Runs once per text art found. hideKeyboard tolerates having no focused view, so
                // repeating it is harmless.
                hideKeyboard(this);
            }
        }
    }

    // Done button handler. It first deselects text arts and drops empty ones so selection
    // decoration and blank arts are gone before the capture. It then hides every tool panel, if
    // any is open, and saves.
    public final void finishEditing() {
        deselectTextArts();
        // A value of 0 here is View.VISIBLE. The seek bar container and font list are not part of
        // this check, but the seek bar container is hidden with the panels.
        if (this.adjustPanel.getVisibility() == 0 || this.textPanel.getVisibility() == 0 || this.effectListPanel.getVisibility() == 0 || this.gradientPanel.getVisibility() == 0 || this.strokePanel.getVisibility() == 0 || this.shadowPanel.getVisibility() == 0) {
            this.adjustPanel.setVisibility(8);
            this.textPanel.setVisibility(8);
            this.effectListPanel.setVisibility(8);
            this.gradientPanel.setVisibility(8);
            this.seekBarContainer.setVisibility(8);
            this.strokePanel.setVisibility(8);
            this.shadowPanel.setVisibility(8);
        }
        saveImage();
    }

    // Rebuilds the whole adjustment chain from the five stored values and applies it both to
    // imageProcessor and to the ImageView preview. Each filter is wrapped in a new FilterAdjuster
    // that receives its stored value, and the filters go into the list in the order the group runs
    // them: brightness, contrast, sharpen, saturation, blur.
    public void applyAdjustFilters() {
        List<GPUImageFilter> linkedList = new LinkedList<>();
        this.currentFilter = new GPUImageBrightnessFilter(1.5f);
        this.filterHolder = new FilterAdjuster(this.currentFilter);
        this.filterHolder.adjust(this.brightnessValue);
        linkedList.add(this.currentFilter);
        this.currentFilter = new GPUImageContrastFilter(2.0f);
        this.filterHolder = new FilterAdjuster(this.currentFilter);
        this.filterHolder.adjust(this.contrastValue);
        linkedList.add(this.currentFilter);
        this.currentFilter = new GPUImageSharpenFilter();
        ((GPUImageSharpenFilter) this.currentFilter).setSharpness(2.0f);
        this.filterHolder = new FilterAdjuster(this.currentFilter);
        this.filterHolder.adjust(this.sharpnessValue);
        linkedList.add(this.currentFilter);
        this.currentFilter = new GPUImageSaturationFilter(1.5f);
        this.filterHolder = new FilterAdjuster(this.currentFilter);
        this.filterHolder.adjust(this.saturationValue);
        linkedList.add(this.currentFilter);
        this.currentFilter = new GPUImageGaussianBlurFilter();
        this.filterHolder = new FilterAdjuster(this.currentFilter);
        // Blur is the only value scaled on the way in: blurValue 10 reaches the adjuster as 30.
        this.filterHolder.adjust(this.blurValue * 3);
        linkedList.add(this.currentFilter);
        // The group is set on imageProcessor, and requestRender asks it to redraw once the preview
        // below has been replaced.
        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup(linkedList);
        this.imageProcessor.setFilter(filterGroup);
        // A separate GPUImage renders the group onto Splash.selectedBitmap and the result replaces
        // the preview. The input is always that original bitmap, not whatever imageView showed
        // before, such as a flipped image.
        GPUImage gpuImage = new GPUImage(getApplicationContext());
        gpuImage.setImage(Splash.selectedBitmap);
        gpuImage.setFilter(filterGroup);
        this.imageView.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
        this.imageProcessor.requestRender();
        // After this method currentFilter holds the group, not a single filter, and filterHolder
        // is left wrapping the blur filter.
        this.currentFilter = filterGroup;
    }

    // Hides every tool panel and the seek bar container. Unlike onBackPressed it leaves
    // fontsContainer and pendingPanelId as they are.
    public void hidePanels() {
        this.textPanel.setVisibility(8);
        this.seekBarContainer.setVisibility(8);
        this.effectListPanel.setVisibility(8);
        this.adjustPanel.setVisibility(8);
        this.gradientPanel.setVisibility(8);
        this.strokePanel.setVisibility(8);
        this.shadowPanel.setVisibility(8);
    }

    // Text tools are initialised first, then the same Splash.selectedBitmap reference goes to the
    // preview, to imageProcessor and to currentBitmap.
    public final void loadImage() {
        initTextTools();
        this.imageView.setImageBitmap(Splash.selectedBitmap);
        this.imageProcessor.setImage(Splash.selectedBitmap);
        this.currentBitmap = Splash.selectedBitmap;
    }

    // Applies a random gradient shader to the selected text art, then sets or clears an emboss
    // mask from the radio group. It does nothing when selectedTextArtId is 0 or no view has that
    // id. The onClick caller also checks that the id belongs to a TextArtView first.
    public final void applyRandomGradient() {
        if (this.selectedTextArtId != 0) {
            Log.e("selectedview", "not null");
            TextArtView textArtView = (TextArtView) findViewById(this.selectedTextArtId);
            if (textArtView != null) {
                Log.e("textart", "not null");
                AutoResizeTextView textViewArt = textArtView.getTextViewArt();
                // The text colour is set from colorPalette index 5 before the shader is applied.
                textViewArt.setTextColor(this.colorPalette[5]);
                // The gradient is sized to the text view's current size, so a view not yet laid
                // out gives a 0 by 0 point to GradientFactory.
                int width = textViewArt.getWidth();
                int height = textViewArt.getHeight();
                Log.e("height Width", height + " " + width);
                Point point = new Point(width, height);
                GradientFactory shaderFactory = new GradientFactory(this.activityContext, point);
                Random random = new Random();
                // nextInt(3) returns 0, 1 or 2. Values 0 and 2 both use linearGradient, so it is
                // picked two times in three and radialGradient one time in three.
                int nextInt = random.nextInt(3);
                Shader shader;
                if (nextInt == 0) {
                    Log.e("shader", "0");
                    shader = shaderFactory.linearGradient();
                } else if (nextInt == 1) {
                    Log.e("shader", "1");
                    shader = shaderFactory.radialGradient();
                } else if (nextInt == 2) {
                    Log.e("shader", "2");
                    shader = shaderFactory.linearGradient();
                } else {
                    Log.e("shader", "default");
                    shader = shaderFactory.linearGradient();
                }
                // Hardware-accelerated rendering does not
                // draw mask filters such as EmbossMaskFilter, so this view must render in software
                // for the emboss and deboss options to show.
                textViewArt.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textViewArt.setShaderApplied(true);
                textViewArt.setColorsApplied(false);
                textViewArt.setShader(shader);
                // The mask filter follows the checked radio button: deboss and emboss use
                // different light directions and specular values with blur radius 7, and normal
                // removes the mask. With no button checked, getCheckedRadioButtonId returns -1 and
                // any earlier mask is kept.
                switch (this.gradientRadioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_deboss:
                        Log.e("radiobtn", "deboss");
                        textViewArt.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{0.0f, -1.0f, 0.5f}, 0.8f, 13.0f, 7.0f));
                        return;
                    case R.id.rb_emboss:
                        Log.e("radiobtn", "emboss");
                        textViewArt.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.8f, 8.0f, 7.0f));
                        return;
                    case R.id.rb_normal:
                        Log.e("radiobtn", "normal");
                        textViewArt.getPaint().setMaskFilter(null);
                        return;
                    default:
                        return;
                }
            } else {
                Log.e("textart", "null");
            }
        }
    }

    // Finds the effect layouts and the 23 preview thumbnails (original plus ef1 to ef22). Each
    // thumbnail is given the original bitmap, gets the activity as click handler, and then has its
    // matching EffectHelper effect applied, so each thumbnail previews its effect.
    public final void initEffects() {
        this.effectLayout0 = (LinearLayout) findViewById(R.id.lin0);
        this.effectLayout1 = (LinearLayout) findViewById(R.id.lin1);
        this.effectLayout2 = (LinearLayout) findViewById(R.id.lin2);
        this.effectLayout4 = (LinearLayout) findViewById(R.id.lin4);
        this.effectLayout5 = (LinearLayout) findViewById(R.id.lin5);
        this.effectLayout6 = (LinearLayout) findViewById(R.id.lin6);
        this.effectLayout7 = (LinearLayout) findViewById(R.id.lin7);
        this.effectLayout9 = (LinearLayout) findViewById(R.id.lin9);
        this.effectLayout10 = (LinearLayout) findViewById(R.id.lin10);
        this.effectLayout12 = (LinearLayout) findViewById(R.id.lin12);
        this.effectLayout14 = (LinearLayout) findViewById(R.id.lin14);
        this.effectLayout15 = (LinearLayout) findViewById(R.id.lin15);
        this.effectLayout16 = (LinearLayout) findViewById(R.id.lin16);
        this.effectLayout17 = (LinearLayout) findViewById(R.id.lin17);
        this.effectLayout18 = (LinearLayout) findViewById(R.id.lin18);
        this.effectLayout19 = (LinearLayout) findViewById(R.id.lin19);
        this.effectLayout20 = (LinearLayout) findViewById(R.id.lin20);
        this.effectLayout21 = (LinearLayout) findViewById(R.id.lin21);
        this.effectLayout22 = (LinearLayout) findViewById(R.id.lin22);
        // Layout fields exist for lin0, 1, 2, 4 to 7, 9, 10, 12 and 14 to 22. ef3, ef8, ef11 and
        // ef13 have no layout field, and their clicks in onClick apply the effect without changing
        // any highlight.
        this.effectOriginalView = (ImageView) findViewById(R.id.ef_original);
        this.effectOriginalView.setImageBitmap(Splash.selectedBitmap);
        this.effectOriginalView.setOnClickListener(this);
        this.effectView1 = (ImageView) findViewById(R.id.ef1);
        this.effectView1.setImageBitmap(Splash.selectedBitmap);
        this.effectView1.setOnClickListener(this);
        this.effectView2 = (ImageView) findViewById(R.id.ef2);
        this.effectView2.setImageBitmap(Splash.selectedBitmap);
        this.effectView2.setOnClickListener(this);
        this.effectView3 = (ImageView) findViewById(R.id.ef3);
        this.effectView3.setImageBitmap(Splash.selectedBitmap);
        this.effectView3.setOnClickListener(this);
        this.effectView4 = (ImageView) findViewById(R.id.ef4);
        this.effectView4.setImageBitmap(Splash.selectedBitmap);
        this.effectView4.setOnClickListener(this);
        this.effectView5 = (ImageView) findViewById(R.id.ef5);
        this.effectView5.setImageBitmap(Splash.selectedBitmap);
        this.effectView5.setOnClickListener(this);
        this.effectView6 = (ImageView) findViewById(R.id.ef6);
        this.effectView6.setImageBitmap(Splash.selectedBitmap);
        this.effectView6.setOnClickListener(this);
        this.effectView7 = (ImageView) findViewById(R.id.ef7);
        this.effectView7.setImageBitmap(Splash.selectedBitmap);
        this.effectView7.setOnClickListener(this);
        this.effectView8 = (ImageView) findViewById(R.id.ef8);
        this.effectView8.setImageBitmap(Splash.selectedBitmap);
        this.effectView8.setOnClickListener(this);
        this.effectView9 = (ImageView) findViewById(R.id.ef9);
        this.effectView9.setImageBitmap(Splash.selectedBitmap);
        this.effectView9.setOnClickListener(this);
        this.effectView10 = (ImageView) findViewById(R.id.ef10);
        this.effectView10.setImageBitmap(Splash.selectedBitmap);
        this.effectView10.setOnClickListener(this);
        this.effectView11 = (ImageView) findViewById(R.id.ef11);
        this.effectView11.setImageBitmap(Splash.selectedBitmap);
        this.effectView11.setOnClickListener(this);
        this.effectView12 = (ImageView) findViewById(R.id.ef12);
        this.effectView12.setImageBitmap(Splash.selectedBitmap);
        this.effectView12.setOnClickListener(this);
        this.effectView13 = (ImageView) findViewById(R.id.ef13);
        this.effectView13.setImageBitmap(Splash.selectedBitmap);
        this.effectView13.setOnClickListener(this);
        this.effectView14 = (ImageView) findViewById(R.id.ef14);
        this.effectView14.setImageBitmap(Splash.selectedBitmap);
        this.effectView14.setOnClickListener(this);
        this.effectView15 = (ImageView) findViewById(R.id.ef15);
        this.effectView15.setImageBitmap(Splash.selectedBitmap);
        this.effectView15.setOnClickListener(this);
        this.effectView16 = (ImageView) findViewById(R.id.ef16);
        this.effectView16.setImageBitmap(Splash.selectedBitmap);
        this.effectView16.setOnClickListener(this);
        this.effectView17 = (ImageView) findViewById(R.id.ef17);
        this.effectView17.setImageBitmap(Splash.selectedBitmap);
        this.effectView17.setOnClickListener(this);
        this.effectView18 = (ImageView) findViewById(R.id.ef18);
        this.effectView18.setImageBitmap(Splash.selectedBitmap);
        this.effectView18.setOnClickListener(this);
        this.effectView19 = (ImageView) findViewById(R.id.ef19);
        this.effectView19.setImageBitmap(Splash.selectedBitmap);
        this.effectView19.setOnClickListener(this);
        this.effectView20 = (ImageView) findViewById(R.id.ef20);
        this.effectView20.setImageBitmap(Splash.selectedBitmap);
        this.effectView20.setOnClickListener(this);
        this.effectView21 = (ImageView) findViewById(R.id.ef21);
        this.effectView21.setImageBitmap(Splash.selectedBitmap);
        this.effectView21.setOnClickListener(this);
        this.effectView22 = (ImageView) findViewById(R.id.ef22);
        this.effectView22.setImageBitmap(Splash.selectedBitmap);
        this.effectView22.setOnClickListener(this);
        // The effects are applied only after every thumbnail has its bitmap, and each call targets
        // exactly one thumbnail.
        EffectHelper.applyOriginal(this.effectOriginalView);
        EffectHelper.applyEffect1(this.effectView1);
        EffectHelper.applyEffect2(this.effectView2);
        EffectHelper.applyEffect3(this.effectView3);
        EffectHelper.applyEffect4(this.effectView4);
        EffectHelper.applyEffect5(this.effectView5);
        EffectHelper.applyEffect6(this.effectView6);
        EffectHelper.applyEffect7(this.effectView7);
        EffectHelper.applyEffect8(this.effectView8);
        EffectHelper.applyEffect9(this.effectView9);
        EffectHelper.applyEffect10(this.effectView10);
        EffectHelper.applyEffect11(this.effectView11);
        EffectHelper.applyEffect12(this.effectView12);
        EffectHelper.applyEffect13(this.effectView13);
        EffectHelper.applyEffect14(this.effectView14);
        EffectHelper.applyEffect15(this.effectView15);
        EffectHelper.applyEffect16(this.effectView16);
        EffectHelper.applyEffect17(this.effectView17);
        EffectHelper.applyEffect18(this.effectView18);
        EffectHelper.applyEffect19(this.effectView19);
        EffectHelper.applyEffect20(this.effectView20);
        EffectHelper.applyEffect21(this.effectView21);
        EffectHelper.applyEffect22(this.effectView22);
    }

    // With no active network this returns false,
    // and a network that is still connecting counts as available.
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    // Creates a 50 dp high banner with the placement id from the banner_fb string and adds it to
    // banner_container. The view is kept in adView so onDestroy can release it.
    public final void loadBannerAd() {
        this.adView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.setAdListener(new BannerAdListener(this));
        this.adView.loadAd();
    }

    public void loadGradients() {
        this.gradientItems = new ArrayList<>();
        try {
            for (String str : getApplicationContext().getAssets().list("GradientsPic")) {
                GradientItem gradientItem = new GradientItem("assets://GradientsPic/" + str);
                gradientItem.setName(str);
                this.gradientItems.add(gradientItem);
                Log.e("gradient", str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("size", "" + this.gradientItems.size());
        this.gradientAdapter = new GradientAdapter(this, this.gradientItems);
        this.gradientList.setAdapter(this.gradientAdapter);
        this.gradientList.setOnItemClickListener(new GradientItemClickListener(this));
    }

    // Back closes the open tool panels if any of the six is visible. Only when all are hidden does
    // it fall through to the default back behaviour, which leaves the screen.
    @Override
    public void onBackPressed() {
        // The font list and seek bar container are not checked, so if only those are showing, back
        // leaves the screen.
        if (this.adjustPanel.getVisibility() != 0 && this.textPanel.getVisibility() != 0 && this.effectListPanel.getVisibility() != 0 && this.gradientPanel.getVisibility() != 0 && this.strokePanel.getVisibility() != 0 && this.shadowPanel.getVisibility() != 0) {
            super.onBackPressed();
            return;
        }
        // Closing resets pendingPanelId and hides the font list and seek bar as well as every
        // panel, in one step.
        this.pendingPanelId = -1;
        this.fontsContainer.setVisibility(8);
        this.adjustPanel.setVisibility(8);
        this.textPanel.setVisibility(8);
        this.gradientPanel.setVisibility(8);
        this.strokePanel.setVisibility(8);
        this.shadowPanel.setVisibility(8);
        this.effectListPanel.setVisibility(8);
        this.seekBarContainer.setVisibility(8);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The gradient button flags the selected text view as using a shader rather than plain
        // colours, then draws a random gradient. Without a TextArtView selected it does nothing.
        if (id == R.id.btnApplyGradient) {
            if (findViewById(this.selectedTextArtId) instanceof TextArtView) {
                AutoResizeTextView textViewArt = ((TextArtView) findViewById(this.selectedTextArtId)).getTextViewArt();
                textViewArt.setColorsApplied(false);
                textViewArt.setShaderApplied(true);
                applyRandomGradient();
            }
            return;
        }
        // Saturation and blur are handled outside the switch but do the same as brightness,
        // contrast and sharpness: they show the seek bar for that adjustment.
        if (id == R.id.ll_saturation) {
            showAdjustment(view.getId());
        } else if (id != R.id.ll_blur) {
            // Each effect case highlights its own layout (passed first) and unhighlights the rest,
            // then applies the same effect to the preview ImageView that initEffects applied to
            // the thumbnail.
            switch (id) {
                case R.id.ef1:
                    highlightEffect(this.effectLayout1, this.effectLayout0, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                    EffectHelper.applyEffect1(this.imageView);
                    break;
                case R.id.ef10:
                    highlightEffect(this.effectLayout10, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout0, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                    EffectHelper.applyEffect10(this.imageView);
                    break;
                case R.id.ef11:
                    EffectHelper.applyEffect11(this.imageView);
                    break;
                case R.id.ef12:
                    highlightEffect(this.effectLayout12, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout0, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                    EffectHelper.applyEffect12(this.imageView);
                    break;
                case R.id.ef13:
                    EffectHelper.applyEffect13(this.imageView);
                    break;
                case R.id.ef14:
                    highlightEffect(this.effectLayout14, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout0, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                    EffectHelper.applyEffect14(this.imageView);
                    break;
                case R.id.ef15:
                    highlightEffect(this.effectLayout15, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout0, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                    EffectHelper.applyEffect15(this.imageView);
                    break;
                case R.id.ef16:
                    highlightEffect(this.effectLayout16, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout0, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                    EffectHelper.applyEffect16(this.imageView);
                    break;
                case R.id.ef17:
                    highlightEffect(this.effectLayout17, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout0, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                    EffectHelper.applyEffect17(this.imageView);
                    break;
                case R.id.ef18:
                    highlightEffect(this.effectLayout18, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout0, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                    EffectHelper.applyEffect18(this.imageView);
                    break;
                case R.id.ef19:
                    highlightEffect(this.effectLayout19, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout0, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                    EffectHelper.applyEffect19(this.imageView);
                    break;
                case R.id.ef2:
                    highlightEffect(this.effectLayout2, this.effectLayout1, this.effectLayout0, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                    EffectHelper.applyEffect2(this.imageView);
                    break;
                default:
                    switch (id) {
                        case R.id.ef20:
                            highlightEffect(this.effectLayout20, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout0, this.effectLayout21, this.effectLayout22);
                            EffectHelper.applyEffect20(this.imageView);
                            break;
                        case R.id.ef21:
                            highlightEffect(this.effectLayout21, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout0, this.effectLayout22);
                            EffectHelper.applyEffect21(this.imageView);
                            break;
                        case R.id.ef22:
                            highlightEffect(this.effectLayout22, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout0);
                            EffectHelper.applyEffect22(this.imageView);
                            break;
                        case R.id.ef3:
                            EffectHelper.applyEffect3(this.imageView);
                            break;
                        case R.id.ef4:
                            highlightEffect(this.effectLayout4, this.effectLayout1, this.effectLayout2, this.effectLayout0, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                            EffectHelper.applyEffect4(this.imageView);
                            break;
                        case R.id.ef5:
                            highlightEffect(this.effectLayout5, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout0, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                            EffectHelper.applyEffect5(this.imageView);
                            break;
                        case R.id.ef6:
                            highlightEffect(this.effectLayout6, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout0, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                            EffectHelper.applyEffect6(this.imageView);
                            break;
                        case R.id.ef7:
                            highlightEffect(this.effectLayout7, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout0, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                            EffectHelper.applyEffect7(this.imageView);
                            break;
                        case R.id.ef8:
                            EffectHelper.applyEffect8(this.imageView);
                            break;
                        case R.id.ef9:
                            highlightEffect(this.effectLayout9, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout0, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                            EffectHelper.applyEffect9(this.imageView);
                            break;
                        case R.id.ef_original:
                            highlightEffect(this.effectLayout0, this.effectLayout1, this.effectLayout2, this.effectLayout4, this.effectLayout5, this.effectLayout6, this.effectLayout7, this.effectLayout9, this.effectLayout10, this.effectLayout12, this.effectLayout14, this.effectLayout15, this.effectLayout16, this.effectLayout17, this.effectLayout18, this.effectLayout19, this.effectLayout20, this.effectLayout21, this.effectLayout22);
                            EffectHelper.applyOriginal(this.imageView);
                            break;
                        default:
                            switch (id) {
                                case R.id.ll_adjust:
                                    this.effectListPanel.setVisibility(8);
                                    this.textPanel.setVisibility(8);
                                    onAdjustOpened();
                                    refreshForPanel(view.getId());
                                    this.adjustPanel.setVisibility(0);
                                    this.seekBarContainer.setVisibility(0);
                                    return;
                                case R.id.ll_back:
                                    onBackPressed();
                                    return;
                                default:
                                    switch (id) {
                                        case R.id.ll_brightness:
                                            showAdjustment(view.getId());
                                            return;
                                        case R.id.ll_contrast:
                                            showAdjustment(view.getId());
                                            return;
                                        case R.id.ll_done:
                                            finishEditing();
                                            return;
                                        default:
                                            switch (id) {
                                                case R.id.ll_filter:
                                                    this.textPanel.setVisibility(8);
                                                    this.adjustPanel.setVisibility(8);
                                                    this.seekBarContainer.setVisibility(8);
                                                    this.effectListPanel.setVisibility(0);
                                                    return;
                                                case R.id.ll_flip:
                                                    this.effectListPanel.setVisibility(8);
                                                    this.textPanel.setVisibility(8);
                                                    this.adjustPanel.setVisibility(8);
                                                    this.seekBarContainer.setVisibility(8);
                                                    int i = this.flipState;
                                                    // Toggles between state 0 (show mirrored, move to 2)
                                                    // and state 2 (show unmirrored, move to 0). Both
                                                    // branches start from Splash.selectedBitmap, not
                                                    // from what the preview currently shows.
                                                    if (i == 0) {
                                                        flipImage(Splash.selectedBitmap, this.imageView);
                                                        this.flipState = 2;
                                                        return;
                                                    } else if (i == 2) {
                                                        resetFlip(Splash.selectedBitmap, this.imageView);
                                                        this.flipState = 0;
                                                        return;
                                                    } else {
                                                        return;
                                                    }
                                                default:
                                                    switch (id) {
                                                        case R.id.ll_sharpness:
                                                            showAdjustment(view.getId());
                                                            return;
                                                        case R.id.ll_sticker:
                                                            this.effectListPanel.setVisibility(8);
                                                            this.textPanel.setVisibility(8);
                                                            this.adjustPanel.setVisibility(8);
                                                            this.seekBarContainer.setVisibility(8);
                                                            showStickerDialog();
                                                            return;
                                                        case R.id.ll_text:
                                                            this.effectListPanel.setVisibility(8);
                                                            this.adjustPanel.setVisibility(8);
                                                            this.seekBarContainer.setVisibility(8);
                                                            addTextArt();
                                                            return;
                                                        case R.id.ll_text_align_center:
                                                            // Gravity 17 is Gravity.CENTER (CENTER_VERTICAL 16 |
                                                            // CENTER_HORIZONTAL 1). If the selected id does not
                                                            // find a TextArtView, the tap is ignored.
                                                            if (findViewById(this.selectedTextArtId) instanceof TextArtView) {
                                                                ((TextArtView) findViewById(this.selectedTextArtId)).setTextGravity(17);
                                                                return;
                                                            }
                                                            return;
                                                        case R.id.ll_text_align_left:
                                                            if (findViewById(this.selectedTextArtId) instanceof TextArtView) {
                                                                ((TextArtView) findViewById(this.selectedTextArtId)).setTextGravity(19);
                                                                return;
                                                            }
                                                            return;
                                                        case R.id.ll_text_align_right:
                                                            if (findViewById(this.selectedTextArtId) instanceof TextArtView) {
                                                                ((TextArtView) findViewById(this.selectedTextArtId)).setTextGravity(21);
                                                                return;
                                                            }
                                                            return;
                                                        case R.id.ll_text_alignment:
                                                            showTextOption(view.getId());
                                                            return;
                                                        case R.id.ll_text_color:
                                                            showTextOption(view.getId());
                                                            return;
                                                        case R.id.ll_text_gradient:
                                                            showTextOption(view.getId());
                                                            return;
                                                        case R.id.ll_text_gradient_showmenu:
                                                            showTextOption(view.getId());
                                                            return;
                                                        case R.id.ll_text_gradient_shuffle:
                                                            showTextOption(view.getId());
                                                            return;
                                                        default:
                                                            switch (id) {
                                                                case R.id.ll_text_shadow:
                                                                    showTextOption(view.getId());
                                                                    return;
                                                                case R.id.ll_text_stroke:
                                                                    showTextOption(view.getId());
                                                                    return;
                                                                case R.id.ll_text_style:
                                                                    showTextOption(view.getId());
                                                                    return;
                                                                default:
                                                                    switch (id) {
                                                                        // Tapping the image background deselects and tidies
                                                                        // text arts and closes the text-related panels. It
                                                                        // then points selectedTextArtId at the edit layout
                                                                        // itself, so the text tools find no TextArtView
                                                                        // until one is tapped or added.
                                                                        case R.id.rl_container:
                                                                        case R.id.rl_edit_image:
                                                                            deselectTextArts();
                                                                            if (this.textPanel.getVisibility() == 0 || this.gradientPanel.getVisibility() == 0 || this.strokePanel.getVisibility() == 0 || this.shadowPanel.getVisibility() == 0) {
                                                                                this.textPanel.setVisibility(8);
                                                                                this.gradientPanel.setVisibility(8);
                                                                                this.strokePanel.setVisibility(8);
                                                                                this.shadowPanel.setVisibility(8);
                                                                            }
                                                                            this.selectedTextArtId = this.editImageLayout.getId();
                                                                            return;
                                                                        default:
                                                                            return;
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
            }
        } else {
            showAdjustment(view.getId());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Setup order matters: the layout is set before any lookup, and activityContext and
        // imageProcessor exist before initViews and loadImage use them. The image loader is
        // configured before loadGradients hands it asset URIs.
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit);
        // Network availability is checked only once, here. With no connection the banner area is
        // hidden and no ad view is created.
        this.bannerBottom = (LinearLayout) findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            loadBannerAd();
            this.bannerBottom.setVisibility(0);
        } else {
            this.bannerBottom.setVisibility(8);
        }
        this.activityContext = this;
        this.imageProcessor = new GPUImage(getApplicationContext());
        this.layoutHelper = new ScreenHelper(this.activityContext);
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this.activityContext);
        // Loader threads run at priority 3, below Thread.NORM_PRIORITY (5). The memory cache keeps
        // one decoded size per image, and disk cache files are named by MD5 hash.
        configBuilder.threadPriority(3);
        configBuilder.denyCacheImageMultipleSizesInMemory();
        configBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 52428800 bytes is 50 × 1024 × 1024, a 50 MiB disk cache.
        configBuilder.diskCacheSize(52428800);
        configBuilder.tasksProcessingOrder(QueueProcessingType.FIFO);
        configBuilder.writeDebugLogs();
        this.imageLoaderConfig = configBuilder.build();
        this.imageLoader = ImageLoader.getInstance();
        this.imageLoader.init(this.imageLoaderConfig);
        // Both caches are emptied on every onCreate, so each editing session starts uncached.
        this.imageLoader.clearMemoryCache();
        this.imageLoader.clearDiskCache();
        // initViews must come first because loadImage, loadGradients and initEffects use the
        // fields it fills. loadImage also runs initTextTools, which needs the colour bars and font
        // list.
        initViews();
        loadImage();
        loadGradients();
        initEffects();
    }

    @Override
    public void onDestroy() {
        // adView exists only if a banner was loaded in onCreate.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    // Builds a new dialog on every tap, without a title. The transparent window
    // background lets the layout's own shape show, and touches outside the dialog do not close it.
    public void showStickerDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.back_selection);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // stickerGrid is reassigned for each dialog. The click listener receives the dialog.
        this.stickerGrid = (GridView) dialog.findViewById(R.id.grid_view);
        this.stickerGrid.setAdapter(new StickerAdapter(this, this.stickerDrawableIds));
        this.stickerGrid.setOnItemClickListener(new StickerItemClickListener(this, dialog));
        dialog.show();
    }

    // getCurrentFocus returns null when no view has focus. The resulting exception is swallowed,
    // so calling this with nothing focused is a no-op. With HIDE_NOT_ALWAYS a keyboard
    // the user opened explicitly stays up.
    public static void hideKeyboard(Activity activity) {
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {
        }
    }

    // preScale(-1, 1) mirrors the bitmap around its vertical axis. A mirror keeps the bounds, so
    // the new bitmap has the source's width and height, and filtering is on for smooth resampling.
    public void flipImage(Bitmap bitmap, ImageView imageView) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        imageView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    // Only ll_adjust and ll_filter have any effect, and both call imageProcessor.requestRender(). For
    // ll_filter the seek bar container is reopened when blurLevel is above 0. blurLevel starts at
    // 0 and is not assigned elsewhere in this class.
    public final void refreshForPanel(int id) {
        if (id != R.id.ll_adjust) {
            if (id == R.id.ll_filter) {
                this.imageProcessor.requestRender();
                if (this.blurLevel > 0) {
                    this.seekBarContainer.setVisibility(0);
                }
                return;
            }
            return;
        }
        this.imageProcessor.requestRender();
    }

    // Opens the seek bar, binds it to the chosen adjustment and asks imageProcessor to redraw.
    // Brightness, contrast, sharpness, saturation and blur all reach this method from onClick.
    public final void showAdjustment(int id) {
        this.seekBarContainer.setVisibility(0);
        selectAdjustment(id);
        this.imageProcessor.requestRender();
    }

    // Saves the visible edit: the sticker view is locked, the edit container is captured into a
    // bitmap on the UI thread, the bitmap is stored in SavedImage, and the file write is handed to
    // SaveImageTask. The lock stays until onPostExecute, which unlocks it whether the write worked
    // or not.
    public final void saveImage() {
        stickerView.setLocked(true);
        SavedImage.bitmap = captureLayout(this.editContainer);
        // The File array passed in is empty, and doInBackground ignores its argument and builds
        // its own path.
        new SaveImageTask(SavedImage.bitmap).execute(new File[0]);
    }

    // Decodes the full-size drawable at position. A position outside stickerDrawableIds throws
    // ArrayIndexOutOfBoundsException.
    public final void addSticker(int position) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), this.stickerDrawableIds[position]);
        stickerView.addSticker(new ImageSticker(new BitmapDrawable(bitmap)));
    }

    // Adds a new empty text art to the edit layout and makes it the selected one. deselectTextArts
    // runs first, so an earlier empty text art is removed before the new one appears.
    public final void addTextArt() {
        deselectTextArts();
        this.textArtCounter++;
        TextArtView textArtView = new TextArtView(this.activityContext);
        // The id comes straight from the counter: the third text art added gets id 3 even if the
        // first two were removed.
        textArtView.setId(this.textArtCounter);
        this.editImageLayout.addView(textArtView);
        this.selectedTextArtId = this.textArtCounter;
        textArtView.setOnClickListener(new ViewSelectListener(this, textArtView));
        textArtView.setOnCloseListner(new ActivityCloseListener(this));
    }

    // Wires the text tools: the palette binder, the six colour bars (fill, stroke, gradient top,
    // centre and bottom, shadow), each with its own listener, and the font grid built from the
    // files in the Font asset folder.
    public void initTextTools() {
        new ColorPaletteBinder(this, this.colorPalette);
        this.colorSeekbarFill.setmOnColorSeekbarChangeListener(new FillColorListener(this));
        this.colorSeekbarStroke.setmOnColorSeekbarChangeListener(new StrokeColorListener(this));
        this.colorSeekbarTop.setmOnColorSeekbarChangeListener(new TopColorListener(this));
        this.colorSeekbarBottom.setmOnColorSeekbarChangeListener(new BottomColorListener(this));
        this.colorSeekbarCenter.setmOnColorSeekbarChangeListener(new CenterColorListener(this));
        this.colorSeekbarShadow.setmOnColorSeekbarChangeListener(new ShadowColorListener(this));
        try {
            this.fontNames = getAssets().list("Font");
        } catch (IOException e) {
            e.printStackTrace();
        }
        FontAdapter fontAdapter = new FontAdapter(this.activityContext, new ArrayList<>(Arrays.asList(this.fontNames)));
        // Fonts are laid out in a three-column grid, and the FontSelectedListener receives the
        // activity.
        this.fontList.setLayoutManager(new GridLayoutManager(this.activityContext, 3));
        fontAdapter.setListener(new FontSelectedListener(this));
        this.fontList.setAdapter(fontAdapter);
    }

    // Marks the first layout as the selected effect and the other 18 as unselected. Callers always
    // pass all 19 effect layouts, with the chosen one first and effectLayout0 moved into its slot.
    public final void highlightEffect(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, LinearLayout linearLayout15, LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayout linearLayout18, LinearLayout linearLayout19) {
        linearLayout.setBackground(getResources().getDrawable(R.drawable.drawable_select));
        linearLayout2.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout3.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout4.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout5.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout6.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout7.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout8.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout9.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout10.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout11.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout12.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout13.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout14.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout15.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout16.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout17.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout18.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        linearLayout19.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        // Besides the 19 layouts, the backgrounds of thumbnails effectView20, effectView21,
        // effectView22 and effectOriginalView are also set to the unselected drawable on every
        // call.
        this.effectView20.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        this.effectView21.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        this.effectView22.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
        this.effectOriginalView.setBackground(getResources().getDrawable(R.drawable.drawable_unselect));
    }

    // Renders the frame layout and all its children into a new ARGB_8888 bitmap at the layout's
    // current pixel size. A layout not yet laid out has width or height 0, and Bitmap.createBitmap
    // rejects that with IllegalArgumentException.
    public final Bitmap captureLayout(FrameLayout frameLayout) {
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        frameLayout.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Switches the text panel between its sub-views: font list, fill colour bar, gradient list,
    // alignment row and shuffle container. Gradient, shadow and stroke instead swap the text panel
    // for their own panel.
    public final void showTextOption(int id) {
        switch (id) {
            case R.id.ll_text_alignment:
                this.textPanel.setVisibility(0);
                this.fontsContainer.setVisibility(8);
                this.colorSeekbarFill.setVisibility(8);
                this.gradientList.setVisibility(8);
                this.textPanelAlign.setVisibility(0);
                this.gradientShuffleContainer.setVisibility(8);
                return;
            case R.id.ll_text_color:
                this.textPanel.setVisibility(0);
                this.colorSeekbarFill.setVisibility(0);
                this.fontsContainer.setVisibility(8);
                this.gradientList.setVisibility(8);
                this.textPanelAlign.setVisibility(8);
                this.gradientShuffleContainer.setVisibility(8);
                return;
            case R.id.ll_text_gradient:
                // Gradient, stroke and shadow hide the text panel and font list but do not hide
                // each other, so opening stroke while the gradient panel is open leaves both
                // visible until back or a background tap.
                this.textPanel.setVisibility(8);
                this.fontsContainer.setVisibility(8);
                this.gradientPanel.setVisibility(0);
                return;
            case R.id.ll_text_gradient_showmenu:
                this.textPanel.setVisibility(0);
                this.colorSeekbarFill.setVisibility(8);
                this.fontsContainer.setVisibility(8);
                this.gradientList.setVisibility(0);
                this.textPanelAlign.setVisibility(8);
                this.gradientShuffleContainer.setVisibility(8);
                return;
            // Shuffle changes only the sub-views and leaves the text panel's own visibility as it
            // was.
            case R.id.ll_text_gradient_shuffle:
                this.colorSeekbarFill.setVisibility(8);
                this.gradientList.setVisibility(8);
                this.fontsContainer.setVisibility(8);
                this.textPanelAlign.setVisibility(8);
                this.gradientShuffleContainer.setVisibility(0);
                return;
            case R.id.ll_text_shadow:
                this.textPanel.setVisibility(8);
                this.fontsContainer.setVisibility(8);
                this.shadowPanel.setVisibility(0);
                return;
            case R.id.ll_text_stroke:
                this.textPanel.setVisibility(8);
                this.fontsContainer.setVisibility(8);
                this.strokePanel.setVisibility(0);
                return;
            case R.id.ll_text_style:
                this.textPanel.setVisibility(0);
                // Nothing in this class resets the gravity, so it stays for the other
                // options afterwards.
                this.textPanel.setGravity(Gravity.BOTTOM);
                this.fontsContainer.setVisibility(0);
                this.colorSeekbarFill.setVisibility(8);
                this.gradientList.setVisibility(8);
                this.textPanelAlign.setVisibility(8);
                this.gradientShuffleContainer.setVisibility(8);
                return;
            default:
                return;
        }
    }

    // Linear map from a 0..100 value onto the range from..to. For example, interpolate(25, 0, 8) = 2
    // and interpolate(100, 0, 8) = 8. Values outside 0..100 extend past the ends.
    public float interpolate(int value, float from, float to) {
        return (((to - from) * ((float) value)) / 100.0f) + from;
    }

    public final void onAdjustOpened() {
    }

    // Writes the captured bitmap as a PNG and, if that worked, opens ImageSaveActivity.
    // onPreExecute and onPostExecute run on the UI thread, and doInBackground runs off it.
    public class SaveImageTask extends AsyncTask<File, String, File> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, so it covers the whole write.
         */
        public ProgressDialog progressDialog;
        public Bitmap bitmapToSave;

        public SaveImageTask(Bitmap bitmap) {
            this.bitmapToSave = bitmap;
        }

        @Override
        public void onPostExecute(File file) {
            this.progressDialog.dismiss();
            if (file == null) {
                ActivityEdit.stickerView.setLocked(false);
                Toast.makeText(ActivityEdit.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            MediaScannerConnection.scanFile(ActivityEdit.this, new String[]{file.toString()}, null, new ScanCompletedListener(this));
            Activity activity = ActivityEdit.this;
            ActivityEdit.stickerView.setLocked(false);
            activity.startActivityForResult(new Intent(activity, ImageSaveActivity.class), 1);
        }

        @Override
        public void onPreExecute() {
            this.progressDialog = new ProgressDialog(ActivityEdit.this);
            this.progressDialog.setTitle("Please wait...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public File doInBackground(File... files) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            // The result of mkdirs is not checked. If the folder cannot be created, the stream
            // constructor below throws and the method returns null.
            File folder = new File(externalStorageDirectory.getAbsolutePath() + "/" + ActivityEdit.this.getResources().getString(R.string.app_name));
            folder.mkdirs();
            // The name has one-second resolution, so two saves within the same second share a
            // name, and FileOutputStream overwrites the earlier file.
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imageFile = new File(folder, format + ".png");
            imageFile.renameTo(imageFile);
            // path and filePath name the same file. Both are set before the write and stay set
            // even if the write fails; a failed write returns null.
            SavedImage.path = imageFile.getPath();
            SavedImage.filePath = imageFile.getAbsolutePath();
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                // PNG is lossless, so compress ignores the quality value 100. The
                // try-with-resources closes the stream after the flush, even when compress throws.
                this.bitmapToSave.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return imageFile;
        }
    }

    // Holds the three views of one sticker grid cell. It is stored as the cell's tag so recycled
    // cells skip findViewById.
    public static class ViewHolder {
        public ImageView thumbnailImage;
        public TextView nameText;
        public ProgressBar progressBar;
    }

    // Grid adapter over a list of drawable ids. The activity passes stickerDrawableIds, so
    // position i shows and represents stickerDrawableIds[i].
    public static class StickerAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public Context context;
        public Integer[] drawableIds;

        public StickerAdapter(Context context, Integer[] drawableIds) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.drawableIds = drawableIds;
        }

        @Override
        public int getCount() {
            return this.drawableIds.length;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // convertView is null only for a cell not yet created. Otherwise the recycled cell and
            // its tagged holder are reused, and the new Picasso request replaces any still pending
            // for that ImageView.
            if (view == null) {
                view = this.inflater.inflate(R.layout.item_grid_image_sticker2, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.thumbnailImage = (ImageView) view.findViewById(R.id.image);
                viewHolder.nameText = (TextView) view.findViewById(R.id.names);
                viewHolder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Picasso loads the drawable id asynchronously, shows the placeholder until it arrives
            // and the error drawable if it fails. fit() waits for the ImageView to be measured and
            // resizes the image to it, unlike addSticker, which decodes the full-size drawable.
            RequestCreator request = Picasso.get().load(this.drawableIds[i]);
            request.placeholder(R.drawable.ic_launcher_background);
            request.error(R.drawable.ic_launcher_foreground);
            request.fit();
            request.into(viewHolder.thumbnailImage, new StickerLoadCallback(this, viewHolder));
            return view;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
    }
}
