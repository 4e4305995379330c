/*
 * Turns a cropped photo into a black-and-white sketch, lets the user change it with masks, paper
 * and bubble overlays, stickers and text, and saves the finished canvas as a PNG. onCreate takes
 * the cropped bitmap into two fields: bitmap keeps the photo and the static maskingBitmap is the
 * working image. It shows the working image through the threshold color filter and wires every
 * panel button and list. A pick from a mask, paper or bubble list calls blendImage, which keeps
 * its result in a pending field; the matching OK button then makes that result the new
 * maskingBitmap, which the threshold and flip buttons work on. Stickers are ImageViews moved by
 * one shared set of gesture fields in onTouch. save_image captures the canvas layout from its
 * drawing cache and then opens MyWork.
 */
package com.zennoren.sketchart.photoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * Acts as the touch listener of every sticker ImageView, so onTouch gets the view that was touched
 * and applies the shared gesture state to it.
 */
public class MainActivity1 extends Activity implements View.OnTouchListener {
    /**
     * These three statics are set only by the pre-Q branch of save_image and hold the file that
     * was last written.
     */
    static File savedFile;
    static File picturesDir;
    static String fileName;
    private static final String TAG = "DialogActivity";
    private static final int DLG_EXAMPLE1 = 0;
    /**
     * Threshold step read by getThresholdMatrix each time FilterEffect runs. The buttons change it
     * in steps of 10 from 70, so it stays on multiples of 10, and the equality checks at 0 and 120
     * are enough to bound it. It is static, so a new instance of this activity starts from the
     * last value.
     */
    static int thresh = 70;
    /**
     * Dialog id that onCreateDialog1 takes as "create and show the spinner".
     */
    public static final int progress_bar_type = 5;
    public static int shareImage;
    private static final int TEXT_ID = 0;
    /**
     * Set by the Q branch of save_image to the MediaStore row it inserted.
     */
    static Uri savedImageUri;
    private static final int DLG_EXAMPLE2 = 1;
    Bitmap bmp, bmp1;
    Bitmap jan, bmp2;
    int sticker;
    TextView removeCanvas;
    /**
     * 0 until a text sticker is added, then 1 while its controls show and 2 while they are hidden;
     * removeCanvas flips between 1 and 2.
     */
    int canvasRemove;
    int shareImageIcon;
    Intent shareImageIntent;
    RelativeLayout rel;
    PopupWindow popupWindow;
    View popupView;
    ImageView backgroundImage;
    Drawable imageDrawable;
    StickerTextView1 tv_sticker1;
    Intent share;
    Bitmap thumbnail;
    /**
     * Set to 1 once a text sticker exists, so save_image hides the sticker controls before it
     * captures the canvas.
     */
    int savePhoto;
    SeekBar opacityBar;
    SeekBar padding;
    Button okButtonC;
    Button crosButtonC;
    Button crosButtonP;
    Button okButtonP;
    Button crosButtonB;
    Button okButtonB;
    Button frontImage;
    Intent intent;
    Button RateUs;
    Button Reset;
    Button bt1, bt2, btnOPenSnapText;
    int type;
    int strongCheck;
    Button okButton;
    Bitmap newBitmap;
    /**
     * Source bitmap for the blur path when cameraGallary is 4.
     */
    static Bitmap yourSelectedImage;
    String value;
    TextView alertText;
    /**
     * Shadow offsets passed to setShadowLayer by the shadow color picker; both stay 0 unless
     * something assigns them.
     */
    private float dx, dy;
    float TextSize;
    Bitmap croppedImage;
    Button btnDismiss;
    Bitmap backGallary;
    Typeface tf;
    /**
     * Result of the last bubble overlay pick, held until okButtonB makes it the working image.
     */
    static Bitmap maskingBubble;
    Button backImage;
    /**
     * Pending results of the last mask or color pick and of the last paper pick, committed by
     * okButtonC and okButtonP.
     */
    static Bitmap maskingColor, maskingPaper;
    private HorizontalListView newEffectss;
    private HorizontalListView waterEffects;
    private HorizontalListView BubbleEffects;
    private HorizontalListView paperEffects;
    private HorizontalListView MaskingArry;
    private HorizontalListView GalaxyEffects;
    private HorizontalListView backImagesArray;
    FrameLayout adContainerView;
    AdView adView;
    /**
     * adView must have its ad unit id before this runs, and onCreate sets it first. The size is
     * set before loadAd because an ad view needs its size before it loads.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * Converts the display width from pixels to density-independent units, which the adaptive
     * banner API expects.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: a display 1080 px wide with density 2.625 gives 1080 / 2.625 = 411.4, truncated
        // to 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Working image, and static. The threshold buttons filter it, flip mirrors it, and blendImage
     * scales it and draws it under each overlay. The OK buttons and makeMaskImageReset replace it.
     */
    static Bitmap maskingBitmap;
    /**
     * Builds the whole editor: finds the views, sizes the canvas, loads the banner, hooks every
     * button and list, shows the cropped photo through the threshold filter, and sets up the
     * sticker gesture detectors. The photo comes from CroperClassExample.mBitmap, so that must be
     * set before this activity starts.
     */
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView, so the layout is inflated into a full-screen
        // window.
        if (Build.VERSION.SDK_INT < 40)
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_one);
        Display display = getWindowManager().getDefaultDisplay();
        // The sticker gesture center starts at the middle of the display. MoveListener shifts it,
        // and onTouch centers the sticker on it.
        mFocusX = display.getWidth() / 2.0F;
        mFocusY = display.getHeight() / 2.0F;


        jangoo2 = findViewById(R.id.jangoo2);
        jangoo3 = findViewById(R.id.jangoo3);
        jangoo4 = findViewById(R.id.jangoo4);
        jangoo5 = findViewById(R.id.jangoo5);
        jangoo6 = findViewById(R.id.jangoo6);
        jangoo7 = findViewById(R.id.jangoo7);
        jangoo8 = findViewById(R.id.jangoo8);
        jangoo9 = findViewById(R.id.jangoo9);
        jangoo10 = findViewById(R.id.jangoo10);
        jangoo11 = findViewById(R.id.jangoo11);
        backgroundImage = findViewById(R.id.backgroundImage);
        opacityBar = findViewById(R.id.opacity);
        padding = findViewById(R.id.padding);
        crosButtonC = findViewById(R.id.crosButtonC);
        crosButtonP = findViewById(R.id.crosButtonP);
        crosButtonB = findViewById(R.id.crosButtonB);
        okButtonC = findViewById(R.id.okButtonC);
        okButtonP = findViewById(R.id.okButtonP);
        okButtonB = findViewById(R.id.okButtonB);
        frontImage = findViewById(R.id.frontImage);
        backImage = findViewById(R.id.backImage);

        // All sticker slots start hidden, and onActivityResult reveals them one by one as stickers
        // arrive.
        jangoo2.setVisibility(View.GONE);
        jangoo3.setVisibility(View.GONE);
        jangoo4.setVisibility(View.GONE);
        jangoo5.setVisibility(View.GONE);
        jangoo6.setVisibility(View.GONE);
        jangoo7.setVisibility(View.GONE);
        jangoo8.setVisibility(View.GONE);
        jangoo9.setVisibility(View.GONE);
        jangoo10.setVisibility(View.GONE);
        opacityBar.setVisibility(View.GONE);
        btnSave = findViewById(R.id.Save);
        cross = findViewById(R.id.cross);
        rel = findViewById(R.id.Convas);
        removeCanvas = findViewById(R.id.removeCanvas);
        alertText = findViewById(R.id.alertText);
        alertBox = findViewById(R.id.alertBox);
        btnOPenSnapText = findViewById(R.id.btnOPenSnapText);
        // showDialog builds each id's dialog through onCreateDialog only once and then reuses it;
        // onPrepareDialog clears its text field on every show.
        alertBox.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                showDialog(DLG_EXAMPLE1);
            }
        });
        btnOPenSnapText.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                showDialog(DLG_EXAMPLE2);
            }
        });
        // Only the first sticker slot listens from the start; each later slot gets this activity
        // as its listener when a sticker is placed in it.
        jangoo2.setOnTouchListener(this);

        //Banner Area
        adContainerView = findViewById(R.id.ad_view_container);
        // The ad view is created in code and added to its container before loadBanner asks for an
        // ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.add_Banner));
        adContainerView.addView(adView);
        loadBanner();

        // Does nothing while canvasRemove is 0, that is, until the text dialog has added a
        // sticker.
        removeCanvas.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (canvasRemove == 1) {
                    canvasRemove = 2;
                    StickerView.setControlItemsHidden(vari);
                } else if (canvasRemove == 2) {
                    canvasRemove = 1;
                    StickerView.setControlItemsVisible();
                }
            }
        });
        // getRealSize includes the system bars; where that method is missing, getSize gives the
        // size without them.
        Point point = new Point();
        try {
            display.getRealSize(point);
        } catch (NoSuchMethodError err) {
            display.getSize(point);
        }
        width = point.x;
        height = point.y;
        // The canvas takes the full width and 1/1.4 of the height. Example: a 1080x2340 display
        // gives a 1080x1671 canvas, placed below the title bar.
        height = (int) (height / 1.4);
        RelativeLayout.LayoutParams canvasParams = new RelativeLayout.LayoutParams(width, height);
        canvasParams.addRule(RelativeLayout.BELOW,R.id.title_bar);
        rel.setLayoutParams(canvasParams);
        btnSave.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                save_image();
            }
        });

        // Request 1234 replaces the photo itself; backImage below uses 1235, which only replaces
        // the canvas background.
        frontImage.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity1.this, Camera_Gallary.class);
                startActivityForResult(intent, 1234);

            }
        });
        backImage.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity1.this, Camera_Gallary.class);
                startActivityForResult(intent, 1235);

            }
        });

        // Hides the first sticker slot and resets Ghost to 1, so the next sticker result from
        // request 1111 fills jangoo2 again.
        cross.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                cross.setVisibility(View.INVISIBLE);
                opacityBar.setVisibility(View.INVISIBLE);
                Ghost = 1;
                jangoo2.setVisibility(View.GONE);
            }
        });

        // cameraGallary 3 makes the blur path use bitmap. flipper and imageCroper are only set
        // here.
        cameraGallary = 3;
        backGroundChecker = 3;
        flipper = 1;
        bitmap = CroperClassExample.mBitmap;
        // bitmap and maskingBitmap start as the same object. blendImage and makeMaskImageReset
        // replace each of them with a scaled copy, so later edits leave the other field's image
        // unchanged.
        maskingBitmap = bitmap;
        imageCroper = 1;
        // The photo is shown thresholded at the current thresh, but maskingBitmap itself keeps the
        // unfiltered pixels.
        backgroundImage.setImageBitmap(FilterEffect(bitmap));

        padding.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The cast needs the image's layout params to be margin params, which
                // RelativeLayout's params are.
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) backgroundImage.getLayoutParams();
                // Equal margins inset the image inside the canvas by the seek value in pixels.
                // Example: progress 20 leaves a 20 px border on every side.
                mlp.setMargins(progress, progress, progress, progress);
                backgroundImage.setLayoutParams(mlp);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        opacityBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek value is divided by 255 to get a view alpha. Example: 128 gives 0.50,
                // so the first sticker is half transparent. Only jangoo2 is affected.
                jangoo2.setAlpha(progress / 255f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mHlvCustomList = findViewById(R.id.hlvCustomList);
        waterEffects = findViewById(R.id.hlvCustomList1);
        paperEffects = findViewById(R.id.hlvCustomList2);
        newEffectss = findViewById(R.id.hlvCustomList6);
        BubbleEffects = findViewById(R.id.hlvCustomList3);
        backImagesArray = findViewById(R.id.backImagesArray);
        MaskingArry = findViewById(R.id.masking);
        GalaxyEffects = findViewById(R.id.galaxy);
        colors = findViewById(R.id.colors);


        // Each adapter gets an array whose length sets the item count. For the lists that index
        // drawables here, the lengths match their drawable arrays: Paper has 15, BubbleArrys 39,
        // maskingImages 17 real masks, idss 33, waterEffectsArry 10.
        CustomArrayAdapter2 paperAdapter = new CustomArrayAdapter2(this, PaperArry);
        CustomArrayAdapter4 newEffectsAdapter = new CustomArrayAdapter4(this, PaperArry);
        CustomArrayAdapter3 bubbleAdapter = new CustomArrayAdapter3(this, BubbleArry);
        MaskCustomArrayAdapter maskingAdapter = new MaskCustomArrayAdapter(this, masking);
        MaskCustomArrayAdapter1 galaxyAdapter = new MaskCustomArrayAdapter1(this, masking);
        paperEffects.setAdapter(paperAdapter);
        BubbleEffects.setAdapter(bubbleAdapter);
        newEffectss.setAdapter(newEffectsAdapter);
        MaskingArry.setAdapter(maskingAdapter);
        GalaxyEffects.setAdapter(galaxyAdapter);
        mHlvCustomList.setAdapter(new ThumbnailArrayAdapter(this, mCustomData, idss));
        waterEffects.setAdapter(new ThumbnailArrayAdapter(this, waterArry, waterEffectsArry));
        // Hides the photo view, so the chosen resource is all the canvas shows.
        backImagesArray.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                backGroundChecker = 1;
                backgroundImage.setVisibility(View.GONE);
                rel.setBackgroundResource(idssss[position]);
            }
        });


        // Blends again with the current mask. The result goes only into maskingColor and becomes
        // the working image only after okButtonC.
        colors.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                backGroundChecker = 1;
                coloredAry = position;
                makeMaskImage(backgroundImage, mask, coloredAry);
            }
        });
        MaskingArry.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is kept in mask so that the colors list can blend again with the
                // same mask.
                mask = position;
                // Previews the mask as the canvas background, and shows the picture blended under
                // it, ready for okButtonC.
                rel.setBackgroundResource(maskingImages[position]);
                makeMaskImage(backgroundImage, mask, coloredAry);
            }
        });
        // Galaxy and the new effects only change the canvas background and do not blend, so the
        // working image stays as it is.
        GalaxyEffects.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mask = position;
                rel.setBackgroundResource(MaskCustomArrayAdapter1.idss[position]);
            }
        });

        newEffectss.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mask = position;
                rel.setBackgroundResource(CustomArrayAdapter4.idss[position]);

            }
        });

        okButtonC.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commits the last mask blend. Later threshold and flip actions then work on the
                // blended image instead of the earlier one.
                maskingBitmap = maskingColor;
                MaskingArry.setVisibility(View.INVISIBLE);
                okButtonC.setVisibility(View.INVISIBLE);
                crosButtonC.setVisibility(View.INVISIBLE);

            }
        });
        crosButtonC.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Index 25 is the last plain entry of maskingImages, so this shows the working
                // image blended with a plain mask. The cancel only changes the display and
                // maskingColor; maskingBitmap stays committed as before.
                mask = 25;
                makeMaskImage(backgroundImage, mask, coloredAry);
                MaskingArry.setVisibility(View.INVISIBLE);
                okButtonC.setVisibility(View.INVISIBLE);
                crosButtonC.setVisibility(View.INVISIBLE);
            }
        });

        paperEffects.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mask = position;
                rel.setBackgroundResource(Paper[position]);
                // Shows the paper as the canvas background and at the same time shows the photo
                // view with the paper blended in. The blend waits in maskingPaper until okButtonP.
                maskingPaper = blendImage(backgroundImage, Paper[position]);

            }
        });
        okButtonP.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commits the paper blend as the working image; a cancel instead redraws with the
                // plain mask, as with crosButtonC.
                maskingBitmap = maskingPaper;
                paperEffects.setVisibility(View.INVISIBLE);
                okButtonP.setVisibility(View.INVISIBLE);
                crosButtonP.setVisibility(View.INVISIBLE);
            }
        });
        crosButtonP.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                mask = 25;
                makeMaskImage(backgroundImage, mask, coloredAry);
                paperEffects.setVisibility(View.INVISIBLE);
                okButtonP.setVisibility(View.INVISIBLE);
                crosButtonP.setVisibility(View.INVISIBLE);
            }
        });

        BubbleEffects.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mask = position;
                rel.setBackgroundResource(BubbleArrys[position]);
                // Same flow as the paper list: preview now, commit with okButtonB.
                maskingBubble = blendImage(backgroundImage, BubbleArrys[position]);
            }
        });
        okButtonB.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                maskingBitmap = maskingBubble;
                BubbleEffects.setVisibility(View.INVISIBLE);
                okButtonB.setVisibility(View.INVISIBLE);
                crosButtonB.setVisibility(View.INVISIBLE);
            }
        });
        crosButtonB.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                mask = 25;
                makeMaskImage(backgroundImage, mask, coloredAry);
                BubbleEffects.setVisibility(View.INVISIBLE);
                okButtonB.setVisibility(View.INVISIBLE);
                crosButtonB.setVisibility(View.INVISIBLE);
            }
        });


        // A water effect is placed as the first sticker, not blended into the photo, so it can be
        // moved, scaled and faded with the opacity bar.
        waterEffects.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                cross.setVisibility(View.VISIBLE);
                opacityBar.setVisibility(View.VISIBLE);
                jangoo2.setVisibility(View.VISIBLE);
                jangoo2.setImageResource(waterEffectsArry[position]);
                imageDrawable = getResources().getDrawable(waterEffectsArry[position]);
                // onTouch uses the intrinsic size to center the sticker on the gesture focus, so
                // it must match the drawable that is showing.
                mImageHeight = imageDrawable.getIntrinsicHeight();
                mImageWidth = imageDrawable.getIntrinsicWidth();
                // Picking a sticker-type item hides every pending mask, paper and bubble OK/cancel
                // pair, which leaves their pending blends uncommitted.
                okButtonC.setVisibility(View.INVISIBLE);
                crosButtonC.setVisibility(View.INVISIBLE);
                okButtonP.setVisibility(View.INVISIBLE);
                crosButtonP.setVisibility(View.INVISIBLE);
                okButtonB.setVisibility(View.INVISIBLE);
                crosButtonB.setVisibility(View.INVISIBLE);


            }
        });

        // Same placement as the water list, but with the sticker drawables in idss.
        mHlvCustomList.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                cross.setVisibility(View.VISIBLE);
                jangoo2.setVisibility(View.VISIBLE);
                jangoo2.setImageResource(idss[position]);
                opacityBar.setVisibility(View.VISIBLE);
                imageDrawable = getResources().getDrawable(idss[position]);
                mImageHeight = imageDrawable.getIntrinsicHeight();
                mImageWidth = imageDrawable.getIntrinsicWidth();

                okButtonC.setVisibility(View.INVISIBLE);
                crosButtonC.setVisibility(View.INVISIBLE);
                okButtonP.setVisibility(View.INVISIBLE);
                crosButtonP.setVisibility(View.INVISIBLE);
                okButtonB.setVisibility(View.INVISIBLE);
                crosButtonB.setVisibility(View.INVISIBLE);

            }
        });

        // Inside onCreate this local button hides the Bitmap field of the same name; the listeners
        // below refer to the button.
        Button backGallary = findViewById(R.id.backGallary);
        Button backdilogColor = findViewById(R.id.backDilogColor);
        okButton = findViewById(R.id.okButton);
        Button pixelEffect = findViewById(R.id.pixelEffect);
        Button glaxyEffects = findViewById(R.id.glaxyEffects);
        Button threshhold = findViewById(R.id.threshhold);
        Button changeImage = findViewById(R.id.changeImage);
        Button Stickers = findViewById(R.id.Stickers);
        Button WaterEffect = findViewById(R.id.WaterEffect);
        Button PaperEffect = findViewById(R.id.PaperEffect);
        Button newEffects = findViewById(R.id.newEffects);
        Reset = findViewById(R.id.Reset);
        Button bubbleEffect = findViewById(R.id.BubbleEffect);
        Button frontFlip = findViewById(R.id.frontFlip);
        Button backFlip = findViewById(R.id.backFlip);
        Button resetThresh = findViewById(R.id.resetThresh);
        Button flip = findViewById(R.id.Flip);
        Button rotatePhoto = findViewById(R.id.RotateBack);
        Button crop = findViewById(R.id.Crop);
        final LinearLayout backgroundLayout = findViewById(R.id.backGroundImageSelection);
        colors.setVisibility(View.GONE);
        okButton.setVisibility(View.INVISIBLE);


        // Sets backGroundChecker to 2 and asks the gallery for an image under PICK_IMAGE_REQUEST;
        // onActivityResult handles the result.
        backGallary.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                backGroundChecker = 2;


                backImagesArray.setVisibility(View.GONE);
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE_REQUEST);

            }
        });

        Reset.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                mask = 25;
                // Rebuilds from bitmap, the photo before any committed blend, with the plain mask,
                // and makes the result the working image. Every committed mask, paper and bubble
                // blend is dropped.
                makeMaskImageReset(backgroundImage, mask, coloredAry);

                Reset.setVisibility(View.GONE);
            }
        });

        // Closes the background panel: hides the color list, the background choices and the mask
        // list.
        okButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                backGroundButtonChecker = 1;

                colors.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);
                backGallary.setVisibility(View.INVISIBLE);
                backdilogColor.setVisibility(View.INVISIBLE);
                backImagesArray.setVisibility(View.GONE);
                MaskingArry.setVisibility(View.INVISIBLE);
            }
        });
        // Each panel button shows its own list or controls and hides the others, so only one list
        // is on screen at a time. This one opens the mask list.
        pixelEffect.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                backGroundButtonChecker = 2;
                backgroundLayout.setVisibility(View.INVISIBLE);
                backdilogColor.setVisibility(View.INVISIBLE);
                backGallary.setVisibility(View.INVISIBLE);
                MaskingArry.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.INVISIBLE);
                colors.setVisibility(View.INVISIBLE);
                frontFlip.setVisibility(View.INVISIBLE);
                resetThresh.setVisibility(View.INVISIBLE);
                backFlip.setVisibility(View.INVISIBLE);
                GalaxyEffects.setVisibility(View.INVISIBLE);
                mHlvCustomList.setVisibility(View.INVISIBLE);
                waterEffects.setVisibility(View.INVISIBLE);
                paperEffects.setVisibility(View.INVISIBLE);
                opacityBar.setVisibility(View.INVISIBLE);
                BubbleEffects.setVisibility(View.INVISIBLE);
                frontImage.setVisibility(View.INVISIBLE);
                backImage.setVisibility(View.INVISIBLE);

            }
        });

        // Opens the threshold controls: the up, down and reset buttons.
        threshhold.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                backGroundButtonChecker = 2;
                backgroundLayout.setVisibility(View.INVISIBLE);
                backdilogColor.setVisibility(View.INVISIBLE);
                backGallary.setVisibility(View.INVISIBLE);
                MaskingArry.setVisibility(View.INVISIBLE);
                okButton.setVisibility(View.INVISIBLE);
                colors.setVisibility(View.INVISIBLE);
                newEffectss.setVisibility(View.INVISIBLE);
                frontFlip.setVisibility(View.VISIBLE);
                resetThresh.setVisibility(View.VISIBLE);
                backFlip.setVisibility(View.VISIBLE);
                GalaxyEffects.setVisibility(View.INVISIBLE);
                mHlvCustomList.setVisibility(View.INVISIBLE);
                waterEffects.setVisibility(View.INVISIBLE);
                paperEffects.setVisibility(View.INVISIBLE);
                opacityBar.setVisibility(View.INVISIBLE);
                BubbleEffects.setVisibility(View.INVISIBLE);
                frontImage.setVisibility(View.INVISIBLE);
                backImage.setVisibility(View.INVISIBLE);
            }
        });
        // Same request as frontImage, so the new photo replaces both bitmap and maskingBitmap.
        changeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity1.this,Camera_Gallary.class);
                startActivityForResult(intent, 1234);
            }
        });


        // Opens the galaxy list, which only changes the canvas background.
        glaxyEffects.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                backGroundButtonChecker = 2;
                backgroundLayout.setVisibility(View.INVISIBLE);
                backdilogColor.setVisibility(View.INVISIBLE);
                backGallary.setVisibility(View.INVISIBLE);
                MaskingArry.setVisibility(View.INVISIBLE);
                GalaxyEffects.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.INVISIBLE);
                colors.setVisibility(View.INVISIBLE);
                frontFlip.setVisibility(View.INVISIBLE);
                resetThresh.setVisibility(View.INVISIBLE);
                backFlip.setVisibility(View.INVISIBLE);
                frontImage.setVisibility(View.INVISIBLE);
                backImage.setVisibility(View.INVISIBLE);
                mHlvCustomList.setVisibility(View.INVISIBLE);
                waterEffects.setVisibility(View.INVISIBLE);
                paperEffects.setVisibility(View.INVISIBLE);
                opacityBar.setVisibility(View.INVISIBLE);
                BubbleEffects.setVisibility(View.INVISIBLE);
            }
        });

        // Opens the sticker list; picks go to jangoo2 through the mHlvCustomList listener.
        Stickers.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                backGroundButtonChecker = 1;

                colors.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.INVISIBLE);
                backdilogColor.setVisibility(View.INVISIBLE);
                okButton.setVisibility(View.INVISIBLE);
                mHlvCustomList.setVisibility(View.VISIBLE);
                backImagesArray.setVisibility(View.GONE);
                MaskingArry.setVisibility(View.INVISIBLE);
                frontFlip.setVisibility(View.INVISIBLE);
                resetThresh.setVisibility(View.INVISIBLE);
                backFlip.setVisibility(View.INVISIBLE);
                colors.setVisibility(View.INVISIBLE);
                waterEffects.setVisibility(View.INVISIBLE);
                paperEffects.setVisibility(View.INVISIBLE);
                BubbleEffects.setVisibility(View.INVISIBLE);
                newEffectss.setVisibility(View.INVISIBLE);
                frontImage.setVisibility(View.INVISIBLE);
                backImage.setVisibility(View.INVISIBLE);
            }
        });
        // Opens the bubble overlay list, whose picks wait for okButtonB.
        bubbleEffect.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                backGroundButtonChecker = 1;

                colors.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.INVISIBLE);
                backdilogColor.setVisibility(View.INVISIBLE);
                okButton.setVisibility(View.INVISIBLE);
                mHlvCustomList.setVisibility(View.INVISIBLE);
                backImagesArray.setVisibility(View.GONE);
                MaskingArry.setVisibility(View.INVISIBLE);
                frontFlip.setVisibility(View.INVISIBLE);
                resetThresh.setVisibility(View.INVISIBLE);
                backFlip.setVisibility(View.INVISIBLE);
                colors.setVisibility(View.INVISIBLE);
                waterEffects.setVisibility(View.INVISIBLE);
                paperEffects.setVisibility(View.INVISIBLE);
                BubbleEffects.setVisibility(View.VISIBLE);
                opacityBar.setVisibility(View.INVISIBLE);
                newEffectss.setVisibility(View.INVISIBLE);
                GalaxyEffects.setVisibility(View.INVISIBLE);
                frontImage.setVisibility(View.INVISIBLE);
                backImage.setVisibility(View.INVISIBLE);

            }
        });
        // Opens the water effect list, which places effects as the first sticker.
        WaterEffect.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                backGroundButtonChecker = 1;

                colors.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.INVISIBLE);
                backdilogColor.setVisibility(View.INVISIBLE);
                okButton.setVisibility(View.INVISIBLE);
                mHlvCustomList.setVisibility(View.INVISIBLE);
                backImagesArray.setVisibility(View.GONE);
                MaskingArry.setVisibility(View.INVISIBLE);
                frontFlip.setVisibility(View.INVISIBLE);
                backFlip.setVisibility(View.INVISIBLE);
                colors.setVisibility(View.INVISIBLE);
                waterEffects.setVisibility(View.VISIBLE);
                paperEffects.setVisibility(View.INVISIBLE);
                BubbleEffects.setVisibility(View.INVISIBLE);
                frontImage.setVisibility(View.INVISIBLE);
                backImage.setVisibility(View.INVISIBLE);
                newEffectss.setVisibility(View.INVISIBLE);

            }
        });
        // Opens the paper list, whose picks wait for okButtonP.
        PaperEffect.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                backGroundButtonChecker = 1;

                colors.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.INVISIBLE);
                backdilogColor.setVisibility(View.INVISIBLE);
                okButton.setVisibility(View.INVISIBLE);
                mHlvCustomList.setVisibility(View.INVISIBLE);
                backImagesArray.setVisibility(View.GONE);
                MaskingArry.setVisibility(View.INVISIBLE);
                frontFlip.setVisibility(View.INVISIBLE);
                resetThresh.setVisibility(View.INVISIBLE);
                backFlip.setVisibility(View.INVISIBLE);
                colors.setVisibility(View.INVISIBLE);
                waterEffects.setVisibility(View.INVISIBLE);
                paperEffects.setVisibility(View.VISIBLE);
                opacityBar.setVisibility(View.INVISIBLE);
                BubbleEffects.setVisibility(View.INVISIBLE);
                GalaxyEffects.setVisibility(View.INVISIBLE);
                newEffectss.setVisibility(View.INVISIBLE);
                frontImage.setVisibility(View.INVISIBLE);
                backImage.setVisibility(View.INVISIBLE);


            }
        });
        // Opens the new effects list, which only changes the canvas background.
        newEffects.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                backGroundButtonChecker = 1;

                colors.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.INVISIBLE);
                backdilogColor.setVisibility(View.INVISIBLE);
                okButton.setVisibility(View.INVISIBLE);
                mHlvCustomList.setVisibility(View.INVISIBLE);
                backImagesArray.setVisibility(View.GONE);
                MaskingArry.setVisibility(View.INVISIBLE);
                frontFlip.setVisibility(View.INVISIBLE);
                resetThresh.setVisibility(View.INVISIBLE);
                backFlip.setVisibility(View.INVISIBLE);
                colors.setVisibility(View.INVISIBLE);
                waterEffects.setVisibility(View.INVISIBLE);
                newEffectss.setVisibility(View.VISIBLE);
                paperEffects.setVisibility(View.INVISIBLE);
                opacityBar.setVisibility(View.INVISIBLE);
                GalaxyEffects.setVisibility(View.INVISIBLE);
                BubbleEffects.setVisibility(View.INVISIBLE);
                frontImage.setVisibility(View.INVISIBLE);
                backImage.setVisibility(View.INVISIBLE);

            }
        });


        flip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The mirrored image becomes the working image and is shown without the threshold
                // filter until a threshold button filters it again.
                maskingBitmap = flip(maskingBitmap);
                backgroundImage.setImageBitmap(maskingBitmap);
            }
        });
        backFlip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lowering thresh lowers the gray cutoff, so more pixels turn white and the sketch
                // gets lighter. See getThresholdMatrix.
                if (thresh == 0) {
                    Toast.makeText(MainActivity1.this, "Minimum Reached", Toast.LENGTH_SHORT).show();
                } else {
                    thresh -= 10;
                    backgroundImage.setImageBitmap(FilterEffect(maskingBitmap));
                }
            }
        });
        // Returns to the starting step of 70 and filters the working image again.
        resetThresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                thresh = 70;
                backgroundImage.setImageBitmap(FilterEffect(maskingBitmap));
            }
        });

        frontFlip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raising thresh raises the gray cutoff. At 120 about gray 152 and darker turns
                // black.
                if (thresh == 120) {
                    Toast.makeText(MainActivity1.this, "Maximum Reached", Toast.LENGTH_SHORT).show();
                } else {
                    thresh += 10;
                    backgroundImage.setImageBitmap(FilterEffect(maskingBitmap));
                }
            }
        });
        rotatePhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rotates the view, not the bitmap, so flips and threshold changes keep the
                // rotation. The canvas capture in save_image draws the child with its rotation.
                backgroundImage.setRotation(backgroundImage.getRotation() + 90);
            }
        });
        // The first sticker's matrix scales by 0.4 and centers on the screen middle. mImageWidth
        // and mImageHeight are still 10 here, so the offset is only 10 * 0.4 / 2 = 2 px.
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postTranslate(mFocusX - mImageWidth * mScaleFactor / 2.0F, mFocusY - mScaleFactor * mImageHeight / 2.0F);
        jangoo2.setImageMatrix(mMatrix);
        // The three listeners only update the shared fields; onTouch feeds them events and then
        // builds the matrix from those fields.
        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());
    }

    /**
     * Sends each result by request code. For 1234 and 1235 the file path arrives in the
     * "param_result" extra. The photo, background, sticker, camera and gallery paths each change
     * different fields, listed at each branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1234
                && resultCode == RESULT_OK) {
            String path = data.getExtras().getString("param_result");

            // The path must name a decodable image, since FilterEffect reads the bitmap's width at
            // once.
            Bitmap selectedBitmap = BitmapFactory.decodeFile(path);
            // Both fields take the new photo, so Reset and the next blend start from it and
            // earlier committed blends are dropped.
            bitmap = selectedBitmap;
            maskingBitmap = selectedBitmap;
            backgroundImage.setImageBitmap(FilterEffect(selectedBitmap));

        }else if (requestCode == 1235
                && resultCode == RESULT_OK) {
            // The background file is wrapped in a drawable with no explicit resources, so it is
            // not density-scaled.
            String path = data.getExtras().getString("param_result");
            Bitmap background = BitmapFactory.decodeFile(path);
            BitmapDrawable bitmapdrawable = new BitmapDrawable(background);
            // The background image replaces the canvas background directly and is not passed
            // through the threshold filter. bitmap and maskingBitmap keep the user's photo.
            rel.setBackgroundDrawable(bitmapdrawable);

        }
        else if (requestCode == 1111) {
            // The result extra holds a decimal sticker index into idss, so it must parse as an int
            // from 0 to 32.
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("param_result");

                int stickerIndex = Integer.parseInt(result);
                cross.setVisibility(View.VISIBLE);
                // Ghost names the next free slot: 1 fills jangoo2 and 10 fills jangoo11. Each
                // branch moves it up by one and sets the slot's drawable and touch listener. At 11
                // all ten slots are used and only a toast shows.
                if (Ghost == 1) {
                    Ghost = 2;
                    jangoo2.setVisibility(View.VISIBLE);
                    jangoo2.setImageResource(idss[stickerIndex]);
                    Toast.makeText(this, "First Ghost", Toast.LENGTH_LONG).show();
                    imageDrawable = getResources().getDrawable(idss[stickerIndex]);
                    mImageHeight = imageDrawable.getIntrinsicHeight();
                    mImageWidth = imageDrawable.getIntrinsicWidth();
                } else if (Ghost == 2) {
                    Ghost = 3;
                    jangoo3.setVisibility(View.VISIBLE);
                    jangoo3.setOnTouchListener(this);
                    jangoo3.setImageResource(idss[stickerIndex]);
                    imageDrawable = getResources().getDrawable(idss[stickerIndex]);
                    mImageHeight = imageDrawable.getIntrinsicHeight();
                    mImageWidth = imageDrawable.getIntrinsicWidth();
                } else if (Ghost == 3) {
                    Ghost = 4;
                    jangoo4.setVisibility(View.VISIBLE);
                    jangoo4.setOnTouchListener(this);
                    jangoo4.setImageResource(idss[stickerIndex]);
                    imageDrawable = getResources().getDrawable(idss[stickerIndex]);
                    mImageHeight = imageDrawable.getIntrinsicHeight();
                    mImageWidth = imageDrawable.getIntrinsicWidth();
                } else if (Ghost == 4) {
                    Ghost = 5;
                    jangoo5.setVisibility(View.VISIBLE);
                    jangoo5.setOnTouchListener(this);
                    jangoo5.setImageResource(idss[stickerIndex]);
                    imageDrawable = getResources().getDrawable(idss[stickerIndex]);
                    mImageHeight = imageDrawable.getIntrinsicHeight();
                    mImageWidth = imageDrawable.getIntrinsicWidth();
                } else if (Ghost == 5) {
                    Ghost = 6;
                    jangoo6.setVisibility(View.VISIBLE);
                    jangoo6.setOnTouchListener(this);
                    jangoo6.setImageResource(idss[stickerIndex]);
                    imageDrawable = getResources().getDrawable(idss[stickerIndex]);
                    mImageHeight = imageDrawable.getIntrinsicHeight();
                    mImageWidth = imageDrawable.getIntrinsicWidth();
                } else if (Ghost == 6) {
                    Ghost = 7;
                    jangoo7.setVisibility(View.VISIBLE);
                    jangoo7.setOnTouchListener(this);
                    jangoo7.setImageResource(idss[stickerIndex]);
                    imageDrawable = getResources().getDrawable(idss[stickerIndex]);
                    mImageHeight = imageDrawable.getIntrinsicHeight();
                    mImageWidth = imageDrawable.getIntrinsicWidth();
                } else if (Ghost == 7) {
                    Ghost = 8;
                    jangoo8.setVisibility(View.VISIBLE);
                    jangoo8.setOnTouchListener(this);
                    jangoo8.setImageResource(idss[stickerIndex]);
                    imageDrawable = getResources().getDrawable(idss[stickerIndex]);
                    mImageHeight = imageDrawable.getIntrinsicHeight();
                    mImageWidth = imageDrawable.getIntrinsicWidth();
                } else if (Ghost == 8) {
                    Ghost = 9;
                    jangoo9.setVisibility(View.VISIBLE);
                    jangoo9.setOnTouchListener(this);
                    jangoo9.setImageResource(idss[stickerIndex]);
                    imageDrawable = getResources().getDrawable(idss[stickerIndex]);
                    mImageHeight = imageDrawable.getIntrinsicHeight();
                    mImageWidth = imageDrawable.getIntrinsicWidth();
                } else if (Ghost == 9) {
                    Ghost = 10;
                    jangoo10.setVisibility(View.VISIBLE);
                    jangoo10.setOnTouchListener(this);
                    jangoo10.setImageResource(idss[stickerIndex]);
                    imageDrawable = getResources().getDrawable(idss[stickerIndex]);
                    mImageHeight = imageDrawable.getIntrinsicHeight();
                    mImageWidth = imageDrawable.getIntrinsicWidth();
                } else if (Ghost == 10) {
                    Ghost = 11;
                    jangoo11.setVisibility(View.VISIBLE);
                    jangoo11.setOnTouchListener(this);
                    jangoo11.setImageResource(idss[stickerIndex]);
                    imageDrawable = getResources().getDrawable(idss[stickerIndex]);
                    mImageHeight = imageDrawable.getIntrinsicHeight();
                    mImageWidth = imageDrawable.getIntrinsicWidth();

                } else if (Ghost == 11) {
                    Toast.makeText(this, "Maximum 10 Stickers", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // cameraGallary 1 makes the blur path use this thumbnail.
            cameraGallary = 1;
            // The camera returns a small preview bitmap in the "data" extra, and it replaces the
            // photo view directly without the threshold filter.
            thumbnail = (Bitmap) data.getExtras().get("data");
            backgroundImage.setImageBitmap(thumbnail);
            backgroundImage.setVisibility(View.VISIBLE);
            rel.setBackgroundColor(Color.parseColor("#2e2d2d"));

        } else if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // cameraGallary 2 makes the blur path use backGallary.
            cameraGallary = 2;
            uri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Reads the file path from the DATA column of the picked content row and decodes that
            // file.
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            Bitmap selectedImage = BitmapFactory.decodeFile(picturePath);
            backGallary = selectedImage;
            backgroundImage.setImageBitmap(selectedImage);
            backgroundImage.setVisibility(View.VISIBLE);
            rel.setBackgroundColor(Color.parseColor("#2e2d2d"));

        }



    }

    /**
     * Photo as it was first given or last replaced through request 1234. Reset and the blur path
     * with cameraGallary 3 read it, and makeMaskImageReset replaces it with a copy scaled to the
     * mask size.
     */
    Bitmap bitmap;


    /**
     * Builds a listener that acts only when the seek bar is released. It shows the spinner, posts
     * a blur of the source chosen by cameraGallary one second later, and dismisses the spinner
     * after two seconds.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChanged() {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // cameraGallary picks the source: 1 the camera thumbnail, 2 the gallery image, 3
                // bitmap, 4 yourSelectedImage. Any other value does nothing.
                if (cameraGallary == 1) {
                    onCreateDialog1(progress_bar_type);
                    // A Handler made on the main thread posts to the main looper, so both delayed
                    // runs touch the views on the UI thread. The one-second gap lets the spinner
                    // draw before the blur work runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            backgroundImage.setImageBitmap(blur(thumbnail, rate));
                        }
                    }, 1000);
                    // The dismiss uses the pDialog made just before. A second release within two
                    // seconds replaces pDialog, so the first spinner is then never dismissed.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            onCreateDialog1(dismiss);
                        }
                    }, 2000);
                } else if (cameraGallary == 2) {
                    onCreateDialog1(progress_bar_type);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            backgroundImage.setImageBitmap(blur(backGallary, rate));
                        }
                    }, 1000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            onCreateDialog1(dismiss);
                        }
                    }, 2000);

                } else if (cameraGallary == 3) {
                    onCreateDialog1(progress_bar_type);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            backgroundImage.setImageBitmap(blur(bitmap, rate));
                        }
                    }, 1000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            onCreateDialog1(dismiss);
                        }
                    }, 2000);
                } else if (cameraGallary == 4) {
                    onCreateDialog1(progress_bar_type);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            backgroundImage.setImageBitmap(blur(yourSelectedImage, rate));
                        }
                    }, 1000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            onCreateDialog1(dismiss);
                        }
                    }, 2000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        };
    }

    /**
     * Copies the image into a new ARGB_8888 bitmap of the same size, then passes that copy with
     * the radius truncated to an int to FastBlur.doBlur. With rate at 1.0F the radius is 1.
     */
    private Bitmap blur(Bitmap image, float blurRadius) {
        int width = image.getWidth();
        int height = image.getHeight();
        // Drawing into a fresh ARGB_8888 bitmap gives the blur a mutable bitmap in one fixed pixel
        // format, whatever the source's format was.
        Bitmap inputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(inputBitmap);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(image, 0, 0, paint);
        return FastBlur.doBlur(inputBitmap, (int) blurRadius, true);

    }

    /**
     * Mirrors horizontally on every call. frontFliper only alternates between 1 and 2; it is
     * static, so its state carries over to a new instance of this activity.
     */
    public static Bitmap flip(Bitmap source) {

        Matrix m = new Matrix();
        if (frontFliper == 1) {
            frontFliper = 2;
            m.preScale(-1, 1);
        } else if (frontFliper == 2) {
            frontFliper = 1;
            m.preScale(-1, 1);
        }

        // createBitmap moves the mirrored result back into the source bounds, so a 400x300 input
        // gives a 400x300 output with columns in reverse order. Passing true filters while
        // drawing.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
    }

    /**
     * Opens a color picker that starts at white. A chosen color sets alertText's shadow with the
     * current radius and offsets and is kept in dilogColor. The dialog is asynchronous, so the
     * return value is the color field read at once, not the color the user picks.
     */
    private int showShadowColorPicker() {

        ColorPickerDialog dialog = new ColorPickerDialog(this, Color.WHITE,
                new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        alertText.setShadowLayer(radius, dx, dy, color);
                        dilogColor = color;

                    }
                });

        dialog.show();
        return color;
    }

    /**
     * Same as the shadow picker, but the chosen color sets the text color and is kept in
     * dilogColorFont. The return value is again the color field at the time of the call.
     */
    private int showTextColorPicker() {

        ColorPickerDialog dialog = new ColorPickerDialog(this, Color.WHITE,
                new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        alertText.setTextColor(color);
                        dilogColorFont = color;

                    }
                });

        dialog.show();
        return color;
    }

    Button cross;
    Button btnSave;
    /**
     * Set to 3 at start, 2 when a gallery background is asked for, and 1 when a list sets the
     * canvas background or a color.
     */
    int backGroundChecker;
    static Bitmap latestBitmap;

    /**
     * Captures the canvas layout with all its children as drawn and writes it as a timestamped
     * PNG. On success it opens MyWork and finishes this activity.
     */
    public void save_image() {

        // Text sticker controls are hidden first so that the capture leaves them out.
        if (savePhoto == 1) {

            StickerView.setControlItemsHidden(vari);
        }


        // The drawing cache must be enabled before getDrawingCache, which then returns a bitmap of
        // the view as drawn. It is turned off again on each path that finishes or reports a
        // failure.
        rel.setDrawingCacheEnabled(true);
        Calendar calendar = Calendar.getInstance();
        Bitmap bitmap = rel.getDrawingCache();
        // From Android Q on, the image is written through MediaStore under DCIM with no file path;
        // older versions write a file into the public Pictures folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            // The name comes from the current time in milliseconds, for example "image" +
            // 1700000000000 + ".png". Two saves in the same millisecond would get the same name.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "image" + calendar.getTimeInMillis() + ".png");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            savedImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (savedImageUri != null) {
                OutputStream fos = null;
                try {
                    fos = getContentResolver().openOutputStream(savedImageUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (fos != null) {
                    // PNG is lossless, so the quality argument of 100 is ignored by the encoder.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    rel.setDrawingCacheEnabled(false);

                    Intent i = new Intent(this, MyWork.class);
                    startActivity(i);
                    finish();
                }
            }


        } else {

            // On any failure while writing, the user is told and stays on this screen.
            try {
                // Any exception from the directory, the file or the stream goes to the catch
                // below, which turns the cache off and shows a toast.
                picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

                if (!picturesDir.exists()) {
                    picturesDir.mkdirs();
                }


                fileName = "image" + calendar.getTimeInMillis() + ".png";
                savedFile = new File(picturesDir.getAbsolutePath() + "/" + fileName);
                FileOutputStream outStream = new FileOutputStream(savedFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);

                outStream.close();
                // The scan adds the new file to the media store so gallery apps can see it; the
                // completion callback does nothing.
                MediaScannerConnection.scanFile(this, new String[]{savedFile.toString()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
                rel.setDrawingCacheEnabled(false);

                Intent i = new Intent(this, MyWork.class);
                startActivity(i);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                rel.setDrawingCacheEnabled(false);
                Toast.makeText(this, "Image not saved", Toast.LENGTH_LONG).show();
            }
        }
    }


    Uri uri;
    int bi;
    Button alertBox;
    int b;
    int i;
    int n;
    int status;
    int scolor;
    StickerView object;
    private int backpressDilog;
    int cameraGallary;
    int width;
    int height;

    /**
     * Feeds the event to all three detectors, then builds the touched sticker's matrix from
     * scratch out of the shared scale, rotation and focus fields. Every sticker shares those
     * fields, so touching another sticker moves it to the last gesture's position and size.
     */
    public boolean onTouch(View view, MotionEvent event) {
        this.mScaleDetector.onTouchEvent(event);
        this.mRotateDetector.onTouchEvent(event);
        this.mMoveDetector.onTouchEvent(event);
        // Half the scaled image size. Example: a 200x100 drawable at scale 0.4 gives a half width
        // of 40 and a half height of 20.
        float halfHeight = mScaleFactor * mImageHeight / 2.0F;
        float halfWidth = mImageWidth * mScaleFactor / 2.0F;
        // Reset and rebuilt on each event, so the matrix holds only the current totals and never
        // stacks old deltas.
        this.mMatrix.reset();
        this.mMatrix.postScale(mScaleFactor, mScaleFactor);
        // Rotates about the scaled image's center, which sits at (halfWidth, halfHeight) after the
        // scale.
        this.mMatrix.postRotate(this.mRotationDegrees, halfWidth, halfHeight);
        // Moves that center onto the focus. Example: focus (540, 900) with halves 40 and 20 gives
        // a translation of (500, 880).
        this.mMatrix.postTranslate(mFocusX - halfWidth, mFocusY - halfHeight);
        ImageView imageView = (ImageView) view;
        imageView.setImageMatrix(mMatrix);
        imageView.setAlpha(mAlpha);
        // Returning true keeps the rest of the gesture coming to this listener, which the
        // detectors need to follow a pinch or drag.
        return true;
    }

    /**
     * Back opens the exit dialog instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        showAlertbox();
    }

    public void showAlertbox() {

        final Dialog dialogAlert = new Dialog(MainActivity1.this);
        dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAlert.setContentView(R.layout.exit_dilog);
        // Touching outside does not close the dialog; only its buttons do.
        dialogAlert.setCanceledOnTouchOutside(false);
        dialogAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        bt1 = dialogAlert.findViewById(R.id.yes);
        RateUs = dialogAlert.findViewById(R.id.rate);
        bt2 = dialogAlert.findViewById(R.id.no);


        bt1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the finish override below, so if a popup is showing, the first tap
                // only closes it.
                finish();
            }
        });

        RateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.zennoren.sketchart.photoeditor"));
                startActivity(intent);
            }
        });

        // "No" only closes the dialog and the editor stays as it was.
        bt2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAlert.dismiss();
            }
        });
        dialogAlert.show();

    }

    /**
     * If a popup window exists, the first call closes it and clears the field and returns without
     * finishing; a later call finishes. save_image and the exit dialog both go through this.
     */
    public void finish() {
        if (this.popupWindow != null) {
            if (this.popupWindow.isShowing()) {
                this.popupWindow.dismiss();
            }
            this.popupWindow = null;
            return;
        }
        super.finish();
    }

    /**
     * Managed dialog factory used by showDialog: DLG_EXAMPLE1 is the plain text dialog and
     * DLG_EXAMPLE2 the text sticker dialog; other ids give null.
     */
    protected Dialog onCreateDialog(int dialogId) {
        switch (dialogId) {
            case DLG_EXAMPLE1:
                return createExampleDialog();
            case DLG_EXAMPLE2:
                return createExampleDialog1();
            default:
                return null;
        }
    }

    @Override
    protected void onPrepareDialog(int dialogId, Dialog dialog) {
        switch (dialogId) {
            case DLG_EXAMPLE1:
                // The EditText was given TEXT_ID when the dialog was built, so it can be found by
                // that id and emptied before each reuse.
                EditText textField = dialog.findViewById(TEXT_ID);
                textField.setText("");
                break;
            case DLG_EXAMPLE2:
                EditText text = dialog.findViewById(TEXT_ID);
                text.setText("");
                break;
        }
    }

    /**
     * The text dialog for alertText. Its OK button accepts up to 20 characters and shows them in
     * white.
     */
    private Dialog createExampleDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("Hello User");
        b.setMessage("Enter Text:");

        final EditText input = new EditText(this);
        input.setId(TEXT_ID);
        b.setView(input);

        b.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                value = input.getText().toString();

                // Example: a 21-character entry only shows the toast and leaves alertText as it
                // was; an entry of exactly 20 is accepted.
                if (value.length() > 20) {
                    Toast.makeText(MainActivity1.this, "Maximum 20 letters", Toast.LENGTH_LONG).show();
                } else {
                    Log.d(TAG, "User name: " + value);
                    alertText.setText(value);
                    alertText.setTextColor(Color.WHITE);
                }
            }
        });

        b.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });

        return b.create();
    }

    /**
     * The text sticker dialog. Each OK adds a new StickerTextView1 to the canvas, so several text
     * stickers can exist.
     */
    private Dialog createExampleDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hello User");
        builder.setMessage("Enter Text:");

        final EditText input = new EditText(this);
        input.setId(TEXT_ID);
        builder.setView(input);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                value = input.getText().toString();
                tv_sticker1 = new StickerTextView1(MainActivity1.this);
                tv_sticker1.setText(value);
                rel.addView(tv_sticker1);
                // Turns on the removeCanvas toggle and the hiding of controls in save_image.
                canvasRemove = 1;
                savePhoto = 1;

            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });

        return builder.create();
    }

    public static final int dismiss = 3;
    private ProgressDialog pDialog;

    /**
     * Shows or closes the spinner. progress_bar_type makes and shows a new ProgressDialog in
     * pDialog; dismiss closes pDialog, so it needs a progress_bar_type call first because pDialog
     * is null until then.
     */
    protected Dialog onCreateDialog1(int id) {
        switch (id) {
            case progress_bar_type:
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Loading...");
                pDialog.setIndeterminate(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pDialog.show();

                return pDialog;

            // Falls through to return null, as do ids other than these two.
            case dismiss:
                pDialog.dismiss();
        }

        return null;
    }

    Button boldItalic, bold, italic, save, normal;
    Button fontColorDisplay, fontStyleDisplay;
    TextView font1, font2, font3, font4, font5, font6, font7, font8, font9;
    TextView col1, col2, col3, col4, col5, col6, col7;
    TextView scol1, scol2, scol3, scol4, scol5, scol6;
    Button scol7;
    int imageCroper;
    int toast = 1;

    /**
     * Blends the working image under the mask drawable maskingImages[position], so position must
     * be 0 to 25. The color argument is not read.
     */
    public void makeMaskImage(ImageView imgSource1, int position, int color) {
        // Stores the blend in maskingColor, which okButtonC commits; blendImage also shows it.
        maskingColor = blendImage(imgSource1, maskingImages[position]);
    }

    /**
     * Blends the working image under the drawable, shows the result and returns it. The result
     * takes the drawable's decoded size, not the photo's size.
     */
    Bitmap blendImage(ImageView imgSource1, int drawable) {


        // load image from the drawable folder
        Bitmap source = BitmapFactory.decodeResource(this.getResources(), drawable);

// size of the image (Source and mask should be same size)
        int w = source.getWidth();
        int h = source.getHeight();

// empty bitmap of the mask's size
        Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Replaces the static working image with a copy scaled to the overlay's size. After one
        // blend, maskingBitmap already has that size even if the user then cancels. Blends do not
        // stack until an OK button commits one.
        maskingBitmap = Bitmap.createScaledBitmap(maskingBitmap, w, h, true);
// create new canvas to draw
        Canvas cv = new Canvas(resultBitmap);

// paint that darkens the image with the mask
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DARKEN keeps the darker value of each channel where both pixels are opaque. Example:
        // photo (200,150,100) under overlay (120,180,255) gives (120,150,100), so white overlay
        // areas leave the photo as it is.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));

        // The working image is drawn first as the destination and the overlay on top as the
        // source. The threshold filter is not applied here.
        cv.drawBitmap(maskingBitmap, 0, 0, null);
        cv.drawBitmap(source, 0, 0, paint);
        paint.setXfermode(null);
// set the result bitmap to imageView for display
        imgSource1.setImageBitmap(resultBitmap);

        // FIT_XY stretches the result to fill the view, since its size is the overlay's and not
        // the photo's.
        imgSource1.setScaleType(ImageView.ScaleType.FIT_XY);
        return resultBitmap;
    }

    /**
     * Like blendImage, but it starts from bitmap, the photo before any committed blend, instead of
     * maskingBitmap. It shows the result and makes it the working image. bitmap is itself replaced
     * by a copy at the mask's size, for example from 1080x1440 to 720x960.
     */
    public void makeMaskImageReset(ImageView imgSource1, int position, int color) {


        // load image from the drawable folder
        Bitmap source = BitmapFactory.decodeResource(this.getResources(), maskingImages[position]);

// size of the image (Source and mask should be same size)
        int w = source.getWidth();
        int h = source.getHeight();

// empty bitmap of the mask's size
        Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
// create new canvas to draw
        Canvas cv = new Canvas(resultBitmap);

// paint that darkens the image with the mask
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));

        cv.drawBitmap(bitmap, 0, 0, null);
        cv.drawBitmap(source, 0, 0, paint);
        paint.setXfermode(null);
// set the result bitmap to imageView for display
        imgSource1.setImageBitmap(resultBitmap);
        // Making the result the working image means later threshold and flip actions start from
        // this reset image.
        maskingBitmap = resultBitmap;

        imgSource1.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Draws the image through the threshold matrix into a new ARGB_8888 bitmap of the same size;
     * thresh is read at the moment of the call.
     */
    public static Bitmap FilterEffect(Bitmap originalBitmap) {
        Bitmap grayscaleBitmap =
                Bitmap.createBitmap(originalBitmap.getWidth(),
                        originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(grayscaleBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(getThresholdMatrix()));
        c.drawBitmap(originalBitmap, 0, 0, paint);
        return grayscaleBitmap;
    }

    /**
     * Desaturates to gray, then maps gray to pure black or white and dark pixels to transparency.
     * Each color row gives 200*gray + alpha - thresh*255. For an opaque pixel at thresh 70 that is
     * 200*gray - 17595, so gray above about 88 turns white and below turns black. The band between
     * the two is about 1.3 gray levels wide.
     */
    private static ColorMatrix getThresholdMatrix() {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        // threshold matrix: scales by 200 and shifts by the current threshold
        float offset = -thresh * 255;
        // The alpha row gives gray + 0.4*gray + 0.4*gray = 1.8*gray. Gray 0 becomes fully
        // transparent, gray 50 gets alpha 90, and gray from about 142 up stays opaque.
        float[] m = new float[]{200, 0, 0, 1, offset,
                0, 200, 0, 1, offset,
                0, 0, 200, 1, offset,
                1, 0.40f, 0.40f, 0, 0};
        // postConcat applies this matrix after the saturation step, so its R, G and B inputs are
        // already the gray value.
        cm.postConcat(new ColorMatrix(m));
        return cm;
    }

    /**
     * True whenever the system reports any active network. It does not check whether that network
     * is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }


    /**
     * Adds the shove delta to mAlpha and keeps it within 0 to 255; onTouch applies mAlpha to the
     * touched sticker.
     */
    private class ShoveListener extends
            ShoveGestureDetector.SimpleOnShoveGestureListener {

        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            // Increase/decrease transparency based on the shove direction.
            mAlpha += detector.getShovePixelsDelta();

            // Clamp alpha to its numerical range
            if (mAlpha > MAX_ALPHA) {
                mAlpha = MAX_ALPHA;
            } else if (mAlpha < MIN_ALPHA) {
                mAlpha = MIN_ALPHA;
            }

            return true;
        }
    }

    /**
     * Adds each drag delta to the shared focus point, which onTouch uses as the sticker center.
     */
    private class MoveListener extends
            MoveGestureDetector.SimpleOnMoveGestureListener {

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;

            return true;
        }
    }

    /**
     * Keeps a running angle in degrees that onTouch rotates the sticker by. Each delta is
     * subtracted, so the angle has the opposite sign to the detector's delta.
     */
    private class RotateListener extends
            RotateGestureDetector.SimpleOnRotateGestureListener {

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    /**
     * Multiplies the running scale by each pinch factor and limits it to 0.1 to 10. Example: 0.4
     * times a factor of 1.5 gives 0.6.
     */
    private class ScaleListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(MIN_SCALE_FACTOR,
                    Math.min(mScaleFactor, MAX_SCALE_FACTOR));
            return true;
        }


    }

    private MoveGestureDetector mMoveDetector;
    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private static final float MIN_SCALE_FACTOR = 0.1f;
    private static final float MAX_SCALE_FACTOR = 10f;
    private static final int MAX_ALPHA = 255;
    private static final int MIN_ALPHA = 0;
    private Matrix mMatrix = new Matrix();
    /**
     * Starting sticker scale, so a newly shown sticker appears at 40% of its intrinsic size.
     */
    private float mScaleFactor = 0.4f;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private float radius = 1.5f;
    /**
     * Applied with setAlpha to every sticker on each touch, so it affects all of them alike.
     */
    private int mAlpha = 255;
    /**
     * Intrinsic size of the most recently placed sticker drawable, 10 until the first one is
     * picked; onTouch uses it to center the matrix.
     */
    private int mImageHeight = 10;
    private int mImageWidth = 10;
    /**
     * Ten sticker slots, filled in order by the Ghost counter.
     */
    ImageView jangoo2, jangoo3, jangoo4, jangoo5, jangoo6, jangoo7, jangoo8, jangoo9, jangoo10, jangoo11;
    /**
     * Next sticker slot to fill, from 1 for jangoo2 up to 11, which means all slots are full.
     */
    int Ghost = 1;
    int croped;
    private HorizontalListView mHlvCustomList;
    /**
     * Passed to StickerView.setControlItemsHidden each time controls are hidden.
     */
    boolean vari = false;
    int check = 0;

    int style = 1;
    int style1 = 1;
    int style2 = 1;
    int style3 = 1;
    int dilogColorFont;
    int dilogColor = Color.WHITE;
    int color;
    int flipper;
    /**
     * Static toggle between 1 and 2 read by flip; see flip's own comment.
     */
    static int frontFliper = 1;
    private HorizontalListView colors;
    /**
     * Request codes: 1 for the gallery pick and 20 for the camera, next to the literal 1234, 1235
     * and 1111 used in onActivityResult.
     */
    private int PICK_IMAGE_REQUEST = 1;
    private final int CAMERA_REQUEST = 20;

    int backGroundButtonChecker = 1;
    /**
     * Mask index. 25 is the last plain entry of maskingImages, used by every cancel and by Reset.
     */
    int mask = 25;
    int coloredAry = 1;
    int backFlipper = 1;
    /**
     * Blur radius for the seek bar blur path; it is truncated to an int in blur.
     */
    float rate = 1.0F;
    /**
     * 33 entries, one per drawable in idss, which the same adapter receives.
     */
    private String[] mCustomData = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", ""};

    private String[] waterArry = {"", "", "", "", "", "", "", "", "", ""};
    private String[] PaperArry = {"", "", "", "", "", "", "", "",
            "", "", "", "", "", "", ""};
    private String[] BubbleArry = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    String[] backArry = {"", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", ""};
    String[] masking = {"", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", ""};
    String[] colorArray = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Indexed by the water list position, so it must have as many entries as waterArry, 10.
     */
    Integer[] waterEffectsArry = {R.drawable.water1, R.drawable.water2, R.drawable.water3,
            R.drawable.water4, R.drawable.water5, R.drawable.water6, R.drawable.water7,
            R.drawable.water8, R.drawable.water9, R.drawable.water10};
    /**
     * Indexed by the paper list position. Its 15 entries match PaperArry's 15 items, and the
     * skipped numbers are simply drawables not listed here.
     */
    Integer[] Paper = {R.drawable.paper1, R.drawable.paper2, R.drawable.paper3,
            R.drawable.paper5, R.drawable.paper6,
            R.drawable.paper8, R.drawable.paper10,
            R.drawable.paper11, R.drawable.paper12,
            R.drawable.paper13, R.drawable.paper14,
            R.drawable.paper16, R.drawable.paper17,
            R.drawable.paper18, R.drawable.paper23};

    /**
     * Sticker drawables indexed by list position and by the parsed index from request 1111, so
     * valid indexes are 0 to 32.
     */
    Integer[] idss = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
            R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7,
            R.drawable.sticker8, R.drawable.sticker9, R.drawable.sticker10, R.drawable.sticker11,
            R.drawable.sticker12, R.drawable.sticker13, R.drawable.sticker14, R.drawable.sticker15,
            R.drawable.sticker16, R.drawable.sticker17, R.drawable.sticker18, R.drawable.sticker19,
            R.drawable.sticker20, R.drawable.sticker21, R.drawable.sticker22, R.drawable.sticker23,
            R.drawable.sticker24, R.drawable.sticker25, R.drawable.sticker26, R.drawable.sticker27,
            R.drawable.sticker28, R.drawable.sticker29, R.drawable.sticker30, R.drawable.sticker31,
            R.drawable.sticker32, R.drawable.sticker33};
    Integer[] coloredArray = {};
    Integer[] idssss = {};
    /**
     * Seventeen masks, indexed by the masking list position in makeMaskImage and
     * makeMaskImageReset, then plain white ones up to index 25, the reset index, which leave the
     * picture unmasked.
     */
    Integer[] maskingImages = {R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4,
            R.drawable.a5, R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10, R.drawable.a11,
            R.drawable.a12, R.drawable.a13, R.drawable.a14, R.drawable.a15, R.drawable.a16,
            R.drawable.a17, R.drawable.mask_plain, R.drawable.mask_plain, R.drawable.mask_plain,
            R.drawable.mask_plain, R.drawable.mask_plain, R.drawable.mask_plain, R.drawable.mask_plain,
            R.drawable.mask_plain, R.drawable.mask_plain};

    /**
     * 25 overlay and 14 vintage drawables, 39 in all, matching the 39 items of BubbleArry that the
     * bubble list shows.
     */
    Integer[] BubbleArrys = {R.drawable.overlay_pic1, R.drawable.overlay_pic2,
            R.drawable.overlay_pic3, R.drawable.overlay_pic4, R.drawable.overlay_pic5,
            R.drawable.overlay_pic6, R.drawable.overlay_pic7, R.drawable.overlay_pic8,
            R.drawable.overlay_pic9, R.drawable.overlay_pic10, R.drawable.overlay_pic11,
            R.drawable.overlay_pic12, R.drawable.overlay_pic13, R.drawable.overlay_pic14,
            R.drawable.overlay_pic15, R.drawable.overlay_pic16, R.drawable.overlay_pic17, R.drawable.overlay_pic18,
            R.drawable.overlay_pic19, R.drawable.overlay_pic20, R.drawable.overlay_pic21, R.drawable.overlay_pic22,
            R.drawable.overlay_pic23, R.drawable.overlay_pic24, R.drawable.overlay_pic25,
            R.drawable.vintage_pic1, R.drawable.vintage_pic2, R.drawable.vintage_pic3, R.drawable.vintage_pic4,
            R.drawable.vintage_pic5, R.drawable.vintage_pic6, R.drawable.vintage_pic7, R.drawable.vintage_pic8,
            R.drawable.vintage_pic9, R.drawable.vintage_pic10, R.drawable.vintage_pic11, R.drawable.vintage_pic12,
            R.drawable.vintage_pic13, R.drawable.vintage_pic14};

}
