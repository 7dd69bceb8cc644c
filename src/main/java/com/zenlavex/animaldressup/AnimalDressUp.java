/*
 * Runs a portrait dress-up game on AndEngine in which an animal is chosen, dressed in seven
 * layered item slots, saved to a local database and captured as a screenshot. onLoadEngine reads
 * the stored row into savedData and listHistory. onLoadScene shows the splash while
 * LoaderResources builds every shared texture, sprite and scene in the background and then opens
 * the menu. Picking or continuing an animal starts SceneChanger, which unloads the previous
 * animal's atlases, loads the new ones, applies its per-index positions through initPositions and
 * rearranges mScene. One touch handler serves the menu, select and dress-up scenes, and saveLast
 * writes the shared item state back through DB.updateData.
 */
package com.zenlavex.animaldressup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.primitive.BaseRectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.ScreenCapture;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.region.buffer.TextureRegionBuffer;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Serves as the touch listener for the menu, select and dress-up scenes, so onSceneTouchEvent
 * tells them apart by scene identity. It also listens to both ad objects, so onReceiveAd tells the
 * banner from the interstitial by reference.
 */
public class AnimalDressUp extends BaseGameActivity implements Scene.IOnSceneTouchListener, AdListener {

	/**
	 * Opened once in onLoadEngine and kept open, so that saveLast can call updateData whenever the
	 * player leaves dress-up, exits or takes a screenshot.
	 */
	private DBAdapter DB;

	/**
	 * The camera works in a fixed 480x800 space. The hard-coded positions in this class, the list
	 * columns (x < 80 and x > 400) and the 480 scroll limit are all given in these units.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	public static int LOADING = 1, MENU = 2, DRESSUP = 3, GALLERY = 4;

	private FrameLayout frameLayout;
	/**
	 * Keeps the banner at its natural size, pinned to the top-left corner of the frame, over the
	 * render surface.
	 */
	private final FrameLayout.LayoutParams topleftViewLayoutParams = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
	private AdView adview;
	/**
	 * Created the first time a banner arrives and reset on each later banner. As a result, a new
	 * banner request goes out about 45 seconds after each banner is received.
	 */
	private TimerHandler timerAdsBanner;
	private InterstitialAd interstitialAds;
	/**
	 * The one ad unit id passed both to the banner and to the interstitial.
	 */
	private String MY_ADS_ID = "YOUR_AD_UNIT_ID";

	private Camera mCamera;
	/**
	 * Attached as the last child of mScene so it can read the finished frame. takeScreenShoot
	 * drives it.
	 */
	private ScreenCapture capturer;

	/**
	 * mSceneLoading shows only the splash. The menu, select and dress-up (mScene) scenes are built
	 * in loadAllResources, and SceneChanger and the touch and key handlers switch between them.
	 */
	private Scene mSceneLoading, mSceneMenu, mSceneSelect, mScene;
	private BitmapTextureAtlas atlasSplashMenu, atlasHUD, atlasSelectCat,
			atlasSelectDog, atlasSelectRabbit, atlasSelectHamster,
			atlasIcon1, atlasIcon2, atlasSelectAbout;

	// item
	private BitmapTextureAtlas atlasItemBg1, atlasItemBg2, atlasItemBg3,
			atlasItemBg4, atlasItemBg5, atlasItemBg6, atlasItemBg7,
			atlasItemBg8, atlasItemBg9, atlasItemDressUpCat1,
			atlasItemDressUpCat2, atlasItemDressDownRabbit,
			atlasItemDressDownRabbit2, atlasItemDressUpRabbit,
			atlasItemDressUpRabbit2, atlasItemGlass, atlasItemAcc,
			atlasItemHat1, atlasItemHat2, atlasItemShoesCat,
			atlasItemDressDownCat, atlasItemDressUpHamster1,
			atlasItemDressUpHamster2, atlasItemDressDownHamster,
			atlasItemDressDownHamster2, atlasItemShoesHamster,
			atlasItemShoesRabbit;

	/**
	 * In-memory copy of the single database row. saved holds the last outfit, history holds the
	 * screenshot records, and the two flags hold the music and sound settings.
	 */
	private Saved savedData;
	/**
	 * Used in two places: as the exit dialog title, with underscores replaced by spaces, and as
	 * the screenshot file name prefix.
	 */
	public String gameName = "Animal_Dress_Up";

	/**
	 * Seven layers, one per category. Slot 0 is the background; slots 1, 2 and 5 are swapped per
	 * animal by SceneChanger; slots 3, 4 and 6 are loaded once. The array order also sets the
	 * attach order in mScene.
	 */
	private Item[] items = new Item[7];
	/**
	 * iconLeft is the column of seven category icons, one per item slot. iconRight[i] is the
	 * scrolling list of choices for items[i], so the same index links a category, its list and its
	 * item.
	 */
	private Icon iconLeft, iconRight[] = new Icon[7];
	/**
	 * rightSelected is -1 while no category is chosen; otherwise it indexes both iconRight and
	 * items. totalItem plus one sizes each array stored by saveToHistory.
	 */
	private int rightSelected = -1, totalItem = 7;
	private Sprite sprIconHidden, sprIconRandom, sprIconSave, sprSelectedLeft,
			sprSelectedRight;
	/**
	 * One int array per screenshot, each holding the item indices. It is parsed from
	 * savedData.history at start-up and written back, in the same space-and-comma form, by
	 * saveLast.
	 */
	private ArrayList<int[]> listHistory = new ArrayList<int[]>();

	/**
	 * regionHUD is filled by loadHUD. Indices 0-3 are bodies, 4-6 menu buttons, 7-9 heads, 10-16
	 * category icons, 17-20 music and sound toggles, and 21-25 the hide, random and save icons and
	 * the two selection frames.
	 */
	private TextureRegion regionBgSplash, regionBgMenu, regionBgSelect,
			regionBgAbout, regionHUD[] = new TextureRegion[26];
	private Sprite sprBgSplash, sprBgMenu, sprBgSelect, sprBgAbout, sprBtnStart,
			sprBtnContinue, sprBtnAbout, sprMusicOn, sprMusicOff, sprSoundOn,
			sprSoundOff;
	// dressup
	private Sprite sprHead1, sprHead2, sprHead3, sprBody1, sprBody2, sprBody3,
			sprBody4;
	/**
	 * The animal under the clothes. Body is attached right after the background, and head right
	 * after items[2], so the head covers the upper garment. SceneChanger swaps their regions per
	 * animal.
	 */
	private SpriteCustom spriteHead, spriteBody;

	// select
	private TiledTextureRegion tileSelectCat, tileSelectDog, tileSelectRabbit,
			tileSelectHamster;
	private AnimatedSprite animatedSelectCat, animatedSelectDog,
			animatedSelectRabbit, animatedSelectHamster;

	private Sound touch;
	private Music music;
	/**
	 * touchX and touchY hold the latest touch. deltaTouchY holds the Y of the previous touch
	 * event, so each move event scrolls a list only by the distance since the last one.
	 */
	private float touchX = 0, touchY = 0, deltaTouchY = 0;
	/**
	 * The two move flags are set on ACTION_DOWN by which screen edge was touched and cleared on
	 * ACTION_UP. continueDressUp tells SceneChanger to restore savedData.saved instead of starting
	 * a fresh outfit.
	 */
	private boolean moveLeftList = false, moveRightList = false,
			continueDressUp = false;
	/**
	 * 0 means no animal is chosen. The select handler sets 1 for the dog sprite, 2 for the cat, 3
	 * for the rabbit and 4 for the hamster. The value is also passed as SceneChanger's from so the
	 * right atlases get unloaded.
	 */
	private int selectedAnimal = 0;

	@Override
	protected void onSetContentView() {
		this.frameLayout = new FrameLayout(this);

		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		adview = new AdView(this, AdSize.BANNER, MY_ADS_ID);
		// The first banner request goes out while the view is still being built. The banner branch
		// of onReceiveAd then schedules the refreshes.
		adview.loadAd(new AdRequest());
		adview.setLayoutParams(topleftViewLayoutParams);
		adview.setAdListener(this);

		// The interstitial gets no request here. takeScreenShoot loads it after each capture, and
		// onReceiveAd shows it as soon as it arrives.
		interstitialAds = new InterstitialAd(this, MY_ADS_ID);
		interstitialAds.setAdListener(this);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface renders mEngine. Its layout comes from the base activity's
		// createSurfaceViewLayoutParams, wrapped so that a FrameLayout accepts it.
		this.mRenderSurfaceView.setRenderer(mEngine);
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());
		this.frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		this.frameLayout.addView(adview);
		this.setContentView(this.frameLayout, frameLayoutLayoutParams);
	}

	@Override
	public void onReceiveAd(Ad ad) {
		if (ad == interstitialAds) {
			interstitialAds.show();
		} else if (ad == adview) {
			if (timerAdsBanner == null) {
				timerAdsBanner = new TimerHandler(45.0f, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// The timer fires on the engine's update thread, while AdView is an
						// Android view. The reload is therefore posted to the UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								adview.loadAd(new AdRequest());
							}
						});
					}
				});
				mEngine.registerUpdateHandler(timerAdsBanner);
			} else
				timerAdsBanner.reset();
		}
	}

	@Override
	public void onDismissScreen(Ad ad) {
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
	}

	@Override
	public void onLeaveApplication(Ad ad) {
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public Engine onLoadEngine() {
		// saved
		savedData = new Saved();
		DB = new DBAdapter(this);
		DB.open();
		Cursor c = DB.getAll();
		// With an empty table, savedData keeps whatever defaults Saved gives it and the history
		// starts empty.
		if (c.getCount() == 0) {
			c.close();
			listHistory.clear();
		} else {
			if (c.moveToFirst()) {
				savedData.id = c.getInt(0);
				savedData.saved = c.getString(1);
				savedData.history = c.getString(2);
				// Stored as integers, so only 1 counts as enabled; any other value turns the
				// setting off.
				savedData.musicEnabled = c.getInt(3) == 1;
				savedData.soundEnabled = c.getInt(4) == 1;
				c.close();
				listHistory.clear();

				// History is a space-separated list of entries, and each entry is comma-separated
				// integers. For example, "3,1,0 5,0,2" becomes two arrays, [3,1,0] and [5,0,2]. An
				// empty field, such as from ",,", is read as 0. A non-numeric field throws
				// NumberFormatException, which nothing here catches.
				String history = savedData.history;
				if (history.trim().length() != 0) {
					Log.d("animal", "history = " + history);
					// A history without spaces holds one entry. The else branch would give the
					// same result, since split(" ") returns the whole string as one element.
					if (!history.trim().contains(" ")) {
						String dressup[] = history.split(",");
						int index[] = new int[dressup.length];
						for (int j = 0; j < dressup.length; j++) {
							index[j] = dressup[j].length() == 0 ? 0 : Integer
									.parseInt(dressup[j]);
						}
						listHistory.add(index);
					} else {
						// A doubled space yields an empty segment. That segment splits into one
						// empty field and is stored as the one-element array [0].
						String dresupSplit[] = history.split(" ");
						for (int i = 0; i < dresupSplit.length; i++) {
							Log.d("animal", "dressup " + i + " = " + dresupSplit[i]);
							String dressup[] = dresupSplit[i].split(",");
							int index[] = new int[dressup.length];
							for (int j = 0; j < dressup.length; j++) {
								index[j] = dressup[j].length() == 0 ? 0
										: Integer.parseInt(dressup[j]);
							}
							listHistory.add(index);
						}
					}
				}
			}
		}

		// Created here but attached to mScene only later, as its last child, in loadAllResources.
		capturer = new ScreenCapture();
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The engine runs full screen in portrait. FillResolutionPolicy stretches the 480x800
		// camera to the whole surface, so touch coordinates stay in camera units on any screen.
		EngineOptions options = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(),
				this.mCamera);
		// Both managers must exist before loadAllResources calls MusicFactory and SoundFactory.
		options.setNeedsMusic(true);
		options.setNeedsSound(true);

		return new Engine(options);
	}

	@Override
	public void onLoadResources() {
		atlasSplashMenu = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionBgSplash = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasSplashMenu, this,
						"gfx/hud/bg-splash.png", 0, 0);
		regionBgMenu = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasSplashMenu, this, "gfx/hud/bg-menu.png",
						480, 0);

		sprBgSplash = new Sprite(0, 0, regionBgSplash);
		mEngine.getTextureManager().loadTexture(atlasSplashMenu);
	}

	@Override
	public Scene onLoadScene() {
		mSceneLoading = new Scene();
		mSceneLoading.attachChild(sprBgSplash);

		new LoaderResources().execute("");
		return mSceneLoading;
	}

	/**
	 * doInBackground does the whole resource build. onPostExecute runs on the UI thread
	 * afterwards, and by then mSceneMenu has been created.
	 */
	private class LoaderResources extends AsyncTask<String, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(String... params) {
			loadAllResources();
			return true;
		}

		@Override
		protected void onPostExecute(Boolean pResult) {
			mEngine.setScene(mSceneMenu);
		}
	}

	/**
	 * The order of steps matters. loadHUD must fill regionHUD before any sprite reads it; items
	 * must be constructed before the load methods replace their region arrays; and regions must
	 * exist before init and addToScene create and attach sprites.
	 */
	public void loadAllResources() {
		// If the audio fails to load, music or touch stays null. Every later use checks for null,
		// so the game then runs silently.
		try {
			music = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
					this, "sfx/theme.mp3");
			touch = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
					this, "sfx/touch.wav");
			// This volume is overridden by soundTouch, which sets it to 1.0 before each play.
			touch.setVolume(0.3f);
		} catch (IllegalStateException e) {
		} catch (IOException e) {
		}

		atlasSelectAbout = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasHUD = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasSelectCat = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasSelectDog = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasSelectRabbit = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasSelectHamster = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasIcon1 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasIcon2 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The select and about backgrounds share one atlas, each 480 wide, at x 0 and x 480.
		regionBgSelect = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasSelectAbout, this,
						"gfx/hud/bg-select.png", 0, 0);
		regionBgAbout = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasSelectAbout, this,
						"gfx/hud/bg-about.png", 480, 0);
		// These are tiled grids: 5 columns by 4 rows for the cat and dog, and 5 by 5 for the
		// rabbit and hamster. The AnimatedSprite objects below cycle through the frames.
		tileSelectCat = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasSelectCat, this,
						"gfx/hud/select-cat.png", 0, 0, 5, 4);
		tileSelectDog = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasSelectDog, this,
						"gfx/hud/select-dog.png", 0, 0, 5, 4);
		tileSelectRabbit = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasSelectRabbit, this,
						"gfx/hud/select-rabbit.png", 0, 0, 5, 5);
		tileSelectHamster = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasSelectHamster, this,
						"gfx/hud/select-hamster.png", 0, 0, 5, 5);
		loadHUD();

		sprBgMenu = new Sprite(0, 0, regionBgMenu);
		sprBgSelect = new Sprite(0, 0, regionBgSelect);
		sprBgAbout = new Sprite(0, 0, regionBgAbout);
		// These positions match the ones SceneChanger.onPostExecute gives spriteBody and
		// spriteHead for each animal.
		sprBody1 = new Sprite(105, 477, regionHUD[0]);
		sprBody2 = new Sprite(105, 475, regionHUD[1]);
		sprBody3 = new Sprite(116, 509, regionHUD[2]);
		sprBody4 = new Sprite(85, 370, regionHUD[3]);
		sprBtnAbout = new Sprite(286, 294, regionHUD[4]);
		sprBtnContinue = new Sprite(286, 211, regionHUD[5]);
		sprBtnStart = new Sprite(286, 130, regionHUD[6]);
		sprHead1 = new Sprite(47, 240, regionHUD[7]);
		sprHead2 = new Sprite(105, 251, regionHUD[8]);
		sprHead3 = new Sprite(83, 151, regionHUD[9]);
		// Each on/off pair shares one position and only one of the pair is visible at a time. That
		// is why the touch handler checks isVisible as well as the bounds.
		sprMusicOff = new Sprite(313, 385, regionHUD[17]);
		sprMusicOn = new Sprite(313, 385, regionHUD[18]);
		sprSoundOff = new Sprite(381, 385, regionHUD[19]);
		sprSoundOn = new Sprite(381, 385, regionHUD[20]);
		// Both start on the first body and head regions. SceneChanger.onPostExecute swaps the
		// region and position for the chosen animal.
		spriteBody = new SpriteCustom(0, 0, regionHUD[0]);
		spriteHead = new SpriteCustom(0, 0, regionHUD[7]);
		animatedSelectCat = new AnimatedSprite(274, 211, this.tileSelectCat);
		animatedSelectDog = new AnimatedSprite(67, 211, this.tileSelectDog);
		animatedSelectHamster = new AnimatedSprite(274, 488,
				this.tileSelectHamster);
		animatedSelectRabbit = new AnimatedSprite(67, 488, this.tileSelectRabbit);
		// Frame durations are in milliseconds, and true makes each loop forever. Each animal
		// therefore animates at its own speed on the select screen.
		animatedSelectCat.animate(200, true);
		animatedSelectDog.animate(250, true);
		animatedSelectHamster.animate(100, true);
		animatedSelectRabbit.animate(175, true);

		// game object
		sprIconHidden = new Sprite(400, 100, regionHUD[21]);
		sprIconRandom = new Sprite(320, 100, regionHUD[22]);
		sprIconSave = new Sprite(80, 100, regionHUD[23]);
		sprSelectedRight = new Sprite(0, 0, regionHUD[24]);
		sprSelectedLeft = new Sprite(0, 0, regionHUD[25]);

		// Item slots: 0 is the background, which is globally positioned, and 1 to 6 are layered
		// pieces that use the per-index positions from initPositions. The total passed here sizes
		// the first arrays and bounds random(); the load methods replace region with arrays of
		// their own size.
		items[0] = new Item("gfx/items/bg", "png", 18, 0, 0, true);
		// For these slots, SceneChanger's call to initPositions fills the per-index positions, so
		// the x,y given here are used only by init, or by setIndex when no sprite exists yet. The
		// totals match the sizes of the region arrays that the load methods later install.
		items[1] = new Item("gfx/items/dressdowncat", "png", 20, 121, 360, false);
		items[2] = new Item("gfx/items/dressupcat", "png", 30, 140, 120, false);
		items[3] = new Item("gfx/items/glass", "png", 20, 129, 102, false);
		items[4] = new Item("gfx/items/hat", "png", 31, 73, 40, false);
		items[5] = new Item("gfx/items/shoescat", "png", 20, 2, 71, false);
		items[6] = new Item("gfx/items/acc", "png", 34, 132, 99, false);

		atlasItemBg1 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemBg2 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemBg3 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemBg4 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemBg5 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemBg6 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemBg7 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemBg8 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemBg9 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemGlass = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemAcc = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemHat1 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemHat2 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The category column starts at (0, 100). Its regions come from regionHUD[10..16], which
		// loadHUD already placed, so no asset is loaded for it here.
		iconLeft = new Icon("gfx/left/icon", "png", 7, 0, 100, false);
		iconLeft.region[0] = regionHUD[10];
		iconLeft.region[1] = regionHUD[11];
		iconLeft.region[2] = regionHUD[12];
		iconLeft.region[3] = regionHUD[13];
		iconLeft.region[4] = regionHUD[14];
		iconLeft.region[5] = regionHUD[15];
		iconLeft.region[6] = regionHUD[16];
		// Stacks the seven icons downward. For example, with 80-pixel icons, icon 3 lands at y =
		// 100 + 3*80 = 340.
		iconLeft.init();

		// All lists start at (400, 100). Only list 0, the backgrounds, cannot be hidden, so the
		// hide icon is offered for every other category. Each total equals the image count of the
		// matching item slot.
		iconRight[0] = new Icon("gfx/icons/icon1-", "png", 18, 400, 100, false);
		iconRight[1] = new Icon("gfx/icons/icon2-", "png", 20, 400, 100, true);
		iconRight[2] = new Icon("gfx/icons/icon3-", "png", 30, 400, 100, true);
		iconRight[3] = new Icon("gfx/icons/icon4-", "png", 20, 400, 100, true);
		iconRight[4] = new Icon("gfx/icons/icon5-", "png", 31, 400, 100, true);
		iconRight[5] = new Icon("gfx/icons/icon6-", "png", 20, 400, 100, true);
		iconRight[6] = new Icon("gfx/icons/icon4-", "png", 34, 400, 100, true);

		// Packs the 75-pixel icons into a grid within the 1024-wide atlas, wrapping when the next
		// cell would pass 1024. That gives 13 cells per row (x 0 to 900). The offsets carry across
		// the four lists, so their 88 icons fill 7 rows and end by y 525.
		int _bmpOffsetX = 0, _bmpOffsetY = 0;
		for (int i = 0; i < iconRight[0].region.length; i++) {
			if (_bmpOffsetX + 75 > 1024) {
				_bmpOffsetX = 0;
				_bmpOffsetY += 75;
			}
			// The asset prefix in each loop, not the folder string given to the constructor,
			// decides which image files fill that list.
			iconRight[0].region[i] = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(atlasIcon1, this,
							"gfx/icons/icon1-" + (i + 1) + ".png",
							_bmpOffsetX, _bmpOffsetY);
			_bmpOffsetX += 75;
		}
		for (int i = 0; i < iconRight[1].region.length; i++) {
			if (_bmpOffsetX + 75 > 1024) {
				_bmpOffsetX = 0;
				_bmpOffsetY += 75;
			}
			iconRight[1].region[i] = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(atlasIcon1, this,
							"gfx/icons/icon6-" + (i + 1) + ".png",
							_bmpOffsetX, _bmpOffsetY);
			_bmpOffsetX += 75;
		}
		for (int i = 0; i < iconRight[2].region.length; i++) {
			if (_bmpOffsetX + 75 > 1024) {
				_bmpOffsetX = 0;
				_bmpOffsetY += 75;
			}
			iconRight[2].region[i] = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(atlasIcon1, this,
							"gfx/icons/icon5-" + (i + 1) + ".png",
							_bmpOffsetX, _bmpOffsetY);
			_bmpOffsetX += 75;
		}
		for (int i = 0; i < iconRight[3].region.length; i++) {
			if (_bmpOffsetX + 75 > 1024) {
				_bmpOffsetX = 0;
				_bmpOffsetY += 75;
			}
			iconRight[3].region[i] = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(atlasIcon1, this,
							"gfx/icons/icon3-" + (i + 1) + ".png",
							_bmpOffsetX, _bmpOffsetY);
			_bmpOffsetX += 75;
		}
		// The offsets start again for the second atlas. Lists 4 to 6 pack their 85 icons into
		// their own 7 rows of atlasIcon2.
		_bmpOffsetX = 0;
		_bmpOffsetY = 0;
		for (int i = 0; i < iconRight[4].region.length; i++) {
			if (_bmpOffsetX + 75 > 1024) {
				_bmpOffsetX = 0;
				_bmpOffsetY += 75;
			}
			iconRight[4].region[i] = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(atlasIcon2, this,
							"gfx/icons/icon2-" + (i + 1) + ".png",
							_bmpOffsetX, _bmpOffsetY);
			_bmpOffsetX += 75;
		}
		for (int i = 0; i < iconRight[5].region.length; i++) {
			if (_bmpOffsetX + 75 > 1024) {
				_bmpOffsetX = 0;
				_bmpOffsetY += 75;
			}
			iconRight[5].region[i] = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(atlasIcon2, this,
							"gfx/icons/icon7-" + (i + 1) + ".png",
							_bmpOffsetX, _bmpOffsetY);
			_bmpOffsetX += 75;
		}
		for (int i = 0; i < iconRight[6].region.length; i++) {
			if (_bmpOffsetX + 75 > 1024) {
				_bmpOffsetX = 0;
				_bmpOffsetY += 75;
			}
			iconRight[6].region[i] = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(atlasIcon2, this,
							"gfx/icons/icon4-" + (i + 1) + ".png",
							_bmpOffsetX, _bmpOffsetY);
			_bmpOffsetX += 75;
		}

		// The four animated animals sit over the select background. Their bounds are the tap
		// targets checked in onSceneTouchEvent.
		mSceneSelect = new Scene();
		mSceneSelect.setOnSceneTouchListener(this);
		mSceneSelect.attachChild(sprBgSelect);
		mSceneSelect.attachChild(animatedSelectCat);
		mSceneSelect.attachChild(animatedSelectDog);
		mSceneSelect.attachChild(animatedSelectHamster);
		mSceneSelect.attachChild(animatedSelectRabbit);

		mScene = new Scene();
		mScene.setOnSceneTouchListener(this);
		// A black clear colour fills any area the background item does not cover. The children are
		// attached further down, after the items get their sprites.
		mScene.setBackground(new ColorBackground(0, 0, 0));

		mSceneMenu = new Scene();
		mSceneMenu.setOnSceneTouchListener(this);
		mSceneMenu.attachChild(sprBgMenu);
		mSceneMenu.attachChild(sprBtnStart);
		mSceneMenu.attachChild(sprBtnContinue);
		mSceneMenu.attachChild(sprBtnAbout);
		mSceneMenu.attachChild(sprMusicOff);
		mSceneMenu.attachChild(sprMusicOn);
		mSceneMenu.attachChild(sprSoundOff);
		mSceneMenu.attachChild(sprSoundOn);
		// The about panel is attached last, so when it is shown it covers the buttons. It starts
		// hidden and any menu tap closes it.
		mSceneMenu.attachChild(sprBgAbout);
		sprBgAbout.setVisible(false);

		// check sound & music
		if (savedData.musicEnabled && music != null) {
			sprMusicOn.setVisible(true);
			sprMusicOff.setVisible(false);
			music.setLooping(true);
			music.play();
		} else {
			sprMusicOn.setVisible(false);
			sprMusicOff.setVisible(true);
		}
		if (savedData.soundEnabled && touch != null) {
			sprSoundOn.setVisible(true);
			sprSoundOff.setVisible(false);
		} else {
			sprSoundOn.setVisible(false);
			sprSoundOff.setVisible(true);
		}

		// Queues each atlas with the engine's texture manager. A region can only be drawn once its
		// atlas has been loaded this way.
		mEngine.getTextureManager().loadTexture(atlasIcon1);
		mEngine.getTextureManager().loadTexture(atlasIcon2);
		mEngine.getTextureManager().loadTexture(atlasSelectAbout);
		mEngine.getTextureManager().loadTexture(atlasSelectCat);
		mEngine.getTextureManager().loadTexture(atlasSelectDog);
		mEngine.getTextureManager().loadTexture(atlasSelectRabbit);
		mEngine.getTextureManager().loadTexture(atlasSelectHamster);

		// The background, hat, glasses and accessory images are the same for every animal, so they
		// are loaded once here. Slots 1, 2 and 5 wait for SceneChanger.
		loadItemBg();
		loadItemHat();
		loadItemGlass();
		loadItemAcc();

		items[0].init();

		// Slots 1, 2 and 5 have no regions yet, so they get a sprite over the first body region
		// that can be attached now. SceneChanger's setIndex calls later swap in the animal's
		// images.
		items[1].spriteCustom = new SpriteCustom(0, 0, regionHUD[0]);
		items[2].spriteCustom = new SpriteCustom(0, 0, regionHUD[0]);

		items[3].init();
		items[4].init();
		items[5].spriteCustom = new SpriteCustom(0, 0, regionHUD[0]);
		items[6].init();

		// Creates every list's sprites now so addToScene can attach them. SceneChanger then hides
		// them until a category is tapped.
		for (int i = 0; i < iconRight.length; i++)
			iconRight[i].init();

		// game scene
		for (int i = 0; i < items.length; i++) {
			mScene.attachChild(items[i].spriteCustom);
			if (i == 0)
				mScene.attachChild(spriteBody);
			else if (i == 2)
				mScene.attachChild(spriteHead);
		}

		// The icons and buttons are attached after the items, so they draw above the outfit.
		// takeScreenShoot hides them before capturing.
		iconLeft.addToScene(mScene);
		for (Icon i : iconRight)
			i.addToScene(mScene);

		mScene.attachChild(sprIconRandom);
		mScene.attachChild(sprIconSave);
		mScene.attachChild(sprIconHidden);
		mScene.attachChild(sprSelectedLeft);
		mScene.attachChild(sprSelectedRight);
		mScene.attachChild(capturer);

	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if (mEngine.getScene() == mScene) {
				sprSelectedLeft.setVisible(false);
				sprSelectedRight.setVisible(false);
				// The state is saved before leaving. SceneChanger(selectedAnimal, 0) then unloads
				// the animal's atlases, and because to is 0, its onPostExecute returns to the
				// menu.
				saveLast();
				new SceneChanger(selectedAnimal, 0).execute("");
			} else if (mEngine.getScene() == mSceneSelect) {
				mEngine.setScene(mSceneMenu);
			} else if (mEngine.getScene() == mSceneMenu) {
				if (sprBgAbout.isVisible())
					sprBgAbout.setVisible(false);
				else {
					// The dialog must be built on the UI thread, and it is not cancelable, so only
					// its two buttons close it.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							AlertDialog alertDialog = new AlertDialog.Builder(
									AnimalDressUp.this).create();
							alertDialog.setTitle(gameName.replace("_", " "));
							alertDialog.setMessage("Sure to Exit?");
							alertDialog.setCancelable(false);
							alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
									"Yes", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											// Saves before finish, so the outfit and the sound
											// settings from this session persist.
											saveLast();
											finish();
										}
									});
							alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
									"No", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
							alertDialog.setIcon(R.drawable.ic_launcher);
							alertDialog.show();
						}
					});
				}
			}
		}
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pScene == mSceneMenu) {
			if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
				touchX = pSceneTouchEvent.getX();
				touchY = pSceneTouchEvent.getY();
				// While the about panel is open, a tap anywhere only closes it, even over a
				// button.
				if (sprBgAbout.isVisible()) {
					sprBgAbout.setVisible(false);
				} else if (sprBtnStart.contains(touchX, touchY)) {
					soundTouch();
					mEngine.setScene(mSceneSelect);
				} else if (sprBtnContinue.contains(touchX, touchY)) {
					soundTouch();
					continueDressUp = true;

					if (savedData.saved.trim().length() == 0) {
						selectedAnimal = 1;
					} else {
						String[] saved = savedData.saved.trim().split(",");
						selectedAnimal = Integer.parseInt(saved[saved.length - 1]);
					}
					new SceneChanger(0, selectedAnimal).execute("");
				} else if (sprBtnAbout.contains(touchX, touchY)) {
					soundTouch();
					sprBgAbout.setVisible(true);
				} else if (sprMusicOn.contains(touchX, touchY)
						&& sprMusicOn.isVisible()) {
					soundTouch();
					savedData.musicEnabled = false;
					sprMusicOn.setVisible(false);
					sprMusicOff.setVisible(true);
					if (music != null && music.isPlaying())
						music.pause();
				} else if (sprMusicOff.contains(touchX, touchY)
						&& sprMusicOff.isVisible()) {
					soundTouch();
					savedData.musicEnabled = true;
					sprMusicOn.setVisible(true);
					sprMusicOff.setVisible(false);
					if (music != null && !music.isPlaying())
						music.play();
				} else if (sprSoundOn.contains(touchX, touchY)
						&& sprSoundOn.isVisible()) {
					// When sound is switched off, no touch sound plays. When it is switched on,
					// the sound plays after the flag is set, so the tap itself is heard.
					savedData.soundEnabled = false;
					sprSoundOn.setVisible(false);
					sprSoundOff.setVisible(true);
				} else if (sprSoundOff.contains(touchX, touchY)
						&& sprSoundOff.isVisible()) {
					savedData.soundEnabled = true;
					sprSoundOn.setVisible(true);
					sprSoundOff.setVisible(false);
					soundTouch();
				}
			}
		} else if (pScene == mSceneSelect) {
			if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
				touchX = pSceneTouchEvent.getX();
				touchY = pSceneTouchEvent.getY();
				// The touch sound plays even when the tap misses every animal. continueDressUp is
				// cleared, so the chosen animal starts with a fresh outfit.
				soundTouch();
				continueDressUp = false;

				if (animatedSelectDog.contains(touchX, touchY)) {
					selectedAnimal = 1;
					new SceneChanger(0, 1).execute("");
				} else if (animatedSelectCat.contains(touchX, touchY)) {
					selectedAnimal = 2;
					new SceneChanger(0, 2).execute("");
				} else if (animatedSelectRabbit.contains(touchX, touchY)) {
					selectedAnimal = 3;
					new SceneChanger(0, 3).execute("");
				} else if (animatedSelectHamster.contains(touchX, touchY)) {
					selectedAnimal = 4;
					new SceneChanger(0, 4).execute("");
				}
			}
		} else if (pScene == mScene) {
			if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
				touchX = pSceneTouchEvent.getX();
				touchY = pSceneTouchEvent.getY();
				// Which side is touched decides which list a later drag will scroll. The flags are
				// set even when the same tap also hits an icon.
				if (touchX < 80) {
					deltaTouchY = touchY;
					moveLeftList = true;
				} else if (touchX > 400) {
					deltaTouchY = touchY;
					moveRightList = true;
				}

				// The random and save buttons are checked before the lists, and each consumes the
				// touch.
				if (sprIconRandom.contains(touchX, touchY)) {
					soundTouch();
					randomAll();
					return true;
				} else if (sprIconSave.contains(touchX, touchY)) {
					soundTouch();
					takeScreenShoot();
					return true;
				} else if (sprIconHidden.contains(touchX, touchY)
						&& sprIconHidden.isVisible()) {
					// Hiding leaves the item's index unchanged and only makes it invisible. The
					// right-hand frame moves onto the hide icon to show that state.
					soundTouch();
					if (rightSelected != -1) {
						sprSelectedRight.setVisible(true);
						sprSelectedRight.setPosition(sprIconHidden);
						items[rightSelected].setVisible(false);
					}
					return true;
				}

				if (iconLeft.visible) {
					for (int i = 0; i < iconLeft.total; i++) {
						// Tapping the category that is already open only moves the left frame.
						// Tapping a new category hides every list, resets the new one to its top
						// and frames the item's current choice.
						if (iconLeft.sprite[i].contains(touchX, touchY)) {
							sprSelectedLeft.setVisible(true);
							sprSelectedLeft.setPosition(iconLeft.sprite[i]);
							if (i != rightSelected) {
								for (int j = 0; j < iconRight.length; j++)
									iconRight[j].setVisible(false);
								rightSelected = i;
								iconRight[rightSelected].resetPosition();

								if (rightSelected != -1) {
									soundTouch();
									sprSelectedRight
											.setPosition(iconRight[rightSelected].sprite[items[rightSelected].index]);
									iconRight[rightSelected].setVisible(true);
								}
								// For a hideable list, the hide icon goes back to y 100, the slot
								// that resetPosition leaves free above the first choice. For the
								// background list, it is hidden.
								if (iconRight[rightSelected].allowHidden) {
									sprIconHidden.setPosition(sprIconHidden
											.getX(), 100);
									sprIconHidden.setVisible(true);
								} else
									sprIconHidden.setVisible(false);
							}
							return true;
						}
					}
				}

				if (rightSelected != -1 && iconRight[rightSelected].visible) {
					// Tapping a choice selects image k for the open category and makes that layer
					// visible again if it was hidden.
					for (int k = 0; k < iconRight[rightSelected].total; k++) {
						if (iconRight[rightSelected].sprite[k]
								.contains(touchX, touchY)) {
							soundTouch();
							sprSelectedRight
									.setPosition(iconRight[rightSelected].sprite[k]);
							items[rightSelected].setIndex(k, true);
							items[rightSelected].setVisible(true);
							return true;
						}
					}
				}
			} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
				touchX = pSceneTouchEvent.getX();
				touchY = pSceneTouchEvent.getY();
				// A positive value means the finger moved down since the last event. A negative
				// value means it moved up.
				float moving = touchY - deltaTouchY;

				if (moveLeftList) {
					// Scrolling up is allowed while the last icon's top edge is below 480 minus
					// its height; for an 80-pixel icon, that is while its y > 400. Scrolling down
					// is allowed while the first icon would stay at or above y 100.
					if (moving < 0
							&& iconLeft.sprite[iconLeft.total - 1].getY() > 480
									- iconLeft.sprite[iconLeft.total - 1].getHeight()) {
						// The frame is positioned before the list moves. ACTION_UP places it again
						// once the drag ends.
						if (rightSelected == -1)
							sprSelectedLeft.setPosition(iconLeft.sprite[0]);
						else
							sprSelectedLeft
									.setPosition(iconLeft.sprite[rightSelected]);
						iconLeft.move(moving);
					} else if (moving > 0 && iconLeft.sprite[0].getY() + moving <= 100) {
						if (rightSelected == -1)
							sprSelectedLeft.setPosition(iconLeft.sprite[0]);
						else
							sprSelectedLeft
									.setPosition(iconLeft.sprite[rightSelected]);
						iconLeft.move(moving);
					}
				} else if (moveRightList) {
					if (rightSelected != -1) {
						final Icon i = iconRight[rightSelected];
						// The right list uses the same upward limit as the left one. When the list
						// is hideable, the hide icon moves with it.
						if (moving < 0
								&& i.sprite[i.total - 1].getY() > 480
										- i.sprite[i.total - 1].getHeight()) {
							i.move(moving);
							sprSelectedRight
									.setPosition(i.sprite[items[rightSelected].index]);
							if (iconRight[rightSelected].allowHidden)
								sprIconHidden.setPosition(sprIconHidden.getX(),
										sprIconHidden.getY() + moving);
						} else if (moving > 0) {
							// A hideable list's top element is the hide icon, so the downward
							// limit is measured on that icon rather than on the first choice.
							if (i.allowHidden) {
								sprSelectedRight
										.setPosition(i.sprite[items[rightSelected].index]);
								if (sprIconHidden.getY() + moving <= 100) {
									i.move(moving);
									sprIconHidden.setPosition(sprIconHidden.getX(),
											sprIconHidden.getY() + moving);
								}
							} else {
								sprSelectedRight
										.setPosition(i.sprite[items[rightSelected].index]);
								if (i.sprite[0].getY() + moving <= 100)
									i.move(moving);
							}
						}
					}
				}
				// Storing the current Y makes the next move event scroll only by the new distance.
				deltaTouchY = touchY;
			} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
				// Ends any drag and snaps the left frame to the open category.
				moveLeftList = false;
				moveRightList = false;
				deltaTouchY = 0;
				if (iconLeft.visible && rightSelected != -1)
					sprSelectedLeft.setPosition(iconLeft.sprite[rightSelected]);

				if (rightSelected != -1) {
					if (items[rightSelected].visible)
						sprSelectedRight
								.setPosition(iconRight[rightSelected].sprite[items[rightSelected].index]);
					else
						sprSelectedRight.setVisible(false);
					// This line runs after the branch above, so the right frame's visibility
					// finally matches whether the open list is shown.
					sprSelectedRight
							.setVisible(iconRight[rightSelected].visible);
				}
			}
		}
		return false;
	}

	/**
	 * A vertical column of sprites anchored at (x, y). Its visible field mirrors the visibility of
	 * its sprites, and the touch handler reads that field to decide whether taps on the column
	 * count.
	 */
	class Icon {
		public String folder, extension;
		public int total, x, y;
		public boolean visible = true, allowHidden = false;
		public TextureRegion[] region;
		public Sprite[] sprite;

		/**
		 * Only the arrays are sized here. The regions are filled by the caller, and the sprites
		 * are created by init or resetPosition.
		 */
		public Icon(String folder, String extension, int total, int x, int y,
				boolean allowHidden) {
			this.folder = folder;
			this.extension = extension;
			this.total = total;
			this.x = x;
			this.y = y;
			this.allowHidden = allowHidden;
			this.region = new TextureRegion[total];
			this.sprite = new Sprite[total];
		}

		/**
		 * Creates any missing sprites, or repositions existing ones, stacking each one by its
		 * index times the previous sprite's height. The spacing is therefore even only when
		 * heights are equal; with 75-pixel icons and y 100, icon 2 sits at 250.
		 */
		public void init() {
			for (int i = 0; i < sprite.length; i++) {
				if (sprite[i] == null) {
					if (i == 0)
						sprite[i] = new Sprite(x, y, region[i]);
					else
						sprite[i] = new Sprite(x, y + i * sprite[i - 1].getHeight(),
								region[i]);
				} else {
					if (i == 0)
						sprite[i].setPosition(x, y);
					else
						sprite[i].setPosition(x, y + i * sprite[i - 1].getHeight());
				}
			}
		}

		public void removeFromScene(Scene scene) {
			for (int i = 0; i < total; i++)
				scene.detachChild(sprite[i]);
		}

		public void addToScene(Scene scene) {
			for (int i = 0; i < total; i++)
				scene.attachChild(sprite[i]);
		}

		/**
		 * Shifts every sprite by the same amount, so a list scrolls as one block.
		 */
		public void move(float y) {
			for (int i = 0; i < total; i++)
				sprite[i].setPosition(sprite[i].getX(), sprite[i].getY() + y);
		}

		/**
		 * Puts the list back at its top while keeping each sprite's current x. For hideable lists,
		 * each choice is pushed one slot lower, by the height of region 0, leaving y free for the
		 * hide icon: with y 100 and 75-pixel icons, choice 0 lands at 175 and choice 1 at 250.
		 */
		public void resetPosition() {
			float spriteHidden = region[0].getHeight();

			if (allowHidden) {
				for (int i = 0; i < total; i++) {
					if (sprite[i] == null) {
						if (i == 0)
							sprite[i] = new Sprite(x, y, region[i]);
						else
							sprite[i] = new Sprite(x, y + region[i - 1].getHeight()
									* i, region[i]);
					}
					sprite[i].setPosition(sprite[i].getX(), y + (i + 1)
							* spriteHidden);
				}
			} else {
				for (int i = 0; i < total; i++) {
					if (sprite[i] == null) {
						if (i == 0)
							sprite[i] = new Sprite(x, y, region[i]);
						else
							sprite[i] = new Sprite(x, y + region[i - 1].getHeight()
									* i, region[i]);
					}
					if (i == 0)
						sprite[i].setPosition(sprite[i].getX(), y);
					else
						sprite[i].setPosition(sprite[i].getX(), y
								+ i * sprite[i - 1].getHeight());
				}
			}
		}

		public void setVisible(boolean visible) {
			this.visible = visible;
			for (int i = 0; i < total; i++)
				sprite[i].setVisible(visible);
		}
	}

	/**
	 * One clothing layer, drawn by a single SpriteCustom whose region is swapped when the choice
	 * changes. index is the current image. When globalPosition is false, multiX and multiY give
	 * each image its own top-left position.
	 */
	class Item {
		public SpriteCustom spriteCustom;
		public String folder, extension;
		public int total, x, y;
		public int multiX[], multiY[];
		public int index = 0;
		public boolean globalPosition = true, visible = true;
		public TextureRegion[] region;

		public Item(String folder, String extension, int total, int x, int y,
				boolean globalPosition) {
			this.folder = folder;
			this.extension = extension;
			this.total = total;
			this.x = x;
			this.y = y;
			this.globalPosition = globalPosition;
			// Sized by the constructor's total, then replaced with per-animal tables by
			// initPositions.
			this.multiX = new int[total];
			this.multiY = new int[total];
			this.region = new TextureRegion[total];
		}

		public void init() {
			// Needs region[0] to be loaded already, which is why loadAllResources calls init only
			// after the matching load method.
			this.spriteCustom = new SpriteCustom(x, y, region[0]);
		}

		/**
		 * Picks a uniformly random image from 0 to total - 1 and places it at the global position
		 * or at that image's own position. The totals equal the region array lengths, so the
		 * chosen index always exists.
		 */
		public void random() {
			Random random = new Random();
			index = random.nextInt(total);

			if (index >= total)
				index = total - 1;

			spriteCustom.setTextureRegion(region[index]);
			if (globalPosition)
				spriteCustom.setPosition(x, y);
			else
				spriteCustom.setPosition(multiX[index], multiY[index]);
		}

		/**
		 * Creates the sprite on first use, switches to the given image and positions it.
		 * Visibility is left as it was; callers set it through setVisible.
		 */
		public void setIndex(int index, boolean visible) {
			if (spriteCustom == null)
				spriteCustom = new SpriteCustom(x, y, region[0]);
			this.index = index;
			spriteCustom.setTextureRegion(region[index]);
			if (globalPosition)
				spriteCustom.setPosition(x, y);
			else
				spriteCustom.setPosition(multiX[index], multiY[index]);
		}

		/**
		 * Keeps the item's own flag in step with the sprite's flag. saveLast and the touch handler
		 * read the item's flag.
		 */
		public void setVisible(boolean visible) {
			this.visible = visible;
			spriteCustom.setVisible(visible);
		}
	}

	/**
	 * Makes every layer visible with a random image, including the background. It hides all lists
	 * and the right frame and leaves the left frame on the first category.
	 */
	private void randomAll() {
		sprIconHidden.setVisible(false);
		sprSelectedLeft.setPosition(iconLeft.sprite[0]);
		sprSelectedRight.setVisible(false);

		for (int j = 0; j < items.length; j++) {
			items[j].setVisible(true);
			items[j].random();
		}
		for (int i = 0; i < iconRight.length; i++)
			iconRight[i].setVisible(false);
	}

	/**
	 * Builds eight comma-separated fields: the background's raw index, then one field per item
	 * slot 1 to 6 holding its index plus one (or 0 when hidden), then the animal. For example,
	 * background 3, hidden slot 1, slot 2 on index 4, slot 5 on index 11 and animal 2 gives
	 * "3,0,5,0,0,12,0,2". SceneChanger parses this format back.
	 */
	private void saveLast() {
		String str = "";
		str += items[0].index;
		for (int i = 1; i < items.length; i++) {
			if (items[i].visible)
				str += ("," + (items[i].index + 1));
			else
				str += ",0";
		}
		str += "," + selectedAnimal;

		// With no animal chosen yet (exit from the menu before dress-up) the stored outfit stays.
		if (selectedAnimal != 0)
			savedData.saved = str;

		// Writes the history in the same form onLoadEngine parses: commas within an entry, a
		// single space between entries.
		str = "";
		for (int i = 0; i < listHistory.size(); i++) {
			String dressup = "";
			int[] index = listHistory.get(i);

			for (int j = 0; j < index.length; j++) {
				if (j == 0)
					dressup += index[j];
				else
					dressup += ("," + index[j]);
			}

			if (i == 0)
				str += dressup;
			else
				str += (" " + dressup);
		}
		savedData.history = str;

		Log.d("asian", "saved last: " + savedData.saved);
		// Writes the whole savedData row, including the current music and sound flags.
		DB.updateData(savedData);
	}

	/**
	 * Stores the raw indices of all seven items, with no plus-one offset and no visibility. The
	 * array is one longer than the item count, so its last entry stays 0.
	 */
	private void saveToHistory() {
		int index[] = new int[totalItem + 1];
		for (int i = 0; i < items.length; i++) {
			index[i] = items[i].index;
		}
		listHistory.add(index);
	}

	/**
	 * Records the outfit in the history and hides every control, so the capture shows only the
	 * background, the animal and its items. The capture runs on the UI thread, and both callbacks
	 * save, request an interstitial and return to the menu through SceneChanger.
	 */
	private void takeScreenShoot() {
		saveToHistory();

		sprIconHidden.setVisible(false);
		sprIconRandom.setVisible(false);
		sprIconSave.setVisible(false);
		sprSelectedLeft.setVisible(false);
		sprSelectedRight.setVisible(false);

		iconLeft.setVisible(false);
		for (int i = 0; i < iconRight.length; i++)
			iconRight[i].setVisible(false);

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The capture size is the surface size in device pixels, not the 480x800 camera
				// size.
				final int width = mRenderSurfaceView.getWidth();
				final int height = mRenderSurfaceView.getHeight();

				File file = new File(Environment.getExternalStorageDirectory()
						.getPath() + "/AnimalDressUp");

				if (!file.exists())
					file.mkdirs();

				// The millisecond timestamp gives each screenshot its own name, such as the game
				// name followed by _ and the time, then .png, inside the AnimalDressUp folder.
				final String filePath = Environment.getExternalStorageDirectory()
						.getPath()
						+ "/AnimalDressUp/"
						+ gameName
						+ "_"
						+ System.currentTimeMillis() + ".png";
				File f = new File(filePath);

				if (!f.exists()) {
					try {
						f.createNewFile();
					} catch (IOException e) {
					}
				}

				// The callbacks may arrive off the UI thread, so each one posts its Toast and
				// scene change back to it.
				capturer.capture(width, height, filePath,
						new ScreenCapture.IScreenCaptureCallback() {
							@Override
							public void onScreenCaptured(final String pFilePath) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										interstitialAds.loadAd(new AdRequest());
										saveLast();
										Toast.makeText(AnimalDressUp.this,
												"Screenshot: " + pFilePath + " taken!",
												Toast.LENGTH_SHORT).show();
										// Since to is 0, SceneChanger unloads this animal's
										// atlases and ends on the menu. The hidden controls are
										// shown again the next time an animal is loaded.
										new SceneChanger(selectedAnimal, 0)
												.execute("");
									}
								});
							}

							@Override
							public void onScreenCaptureFailed(String pFilePath,
									final Exception pException) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										interstitialAds.loadAd(new AdRequest());
										saveLast();

										Toast.makeText(AnimalDressUp.this,
												"FAILED capturing Screenshot because: "
														+ pException.getMessage() + " !",
												Toast.LENGTH_SHORT).show();
										new SceneChanger(selectedAnimal, 0)
												.execute("");
									}
								});
							}
						});
			}
		});
	}

	/**
	 * Plays only when the sound is loaded and enabled. Each play sets full volume.
	 */
	private void soundTouch() {
		if (touch != null && savedData.soundEnabled) {
			touch.setVolume(1.0f);
			touch.play();
		}
	}

	/**
	 * Installs the top-left positions for each image of slots 1 to 6 for animal 1 to 4, so the
	 * same garment sits correctly on each body. Entry k of a table belongs to image k of that
	 * slot. Any other index, such as 0 when returning to the menu, changes only slot 0's arrays.
	 */
	public void initPositions(int index) {
		items[0].multiX = new int[19];
		items[0].multiY = new int[19];

		// Tables for animal 1. For example, hat 0 goes to (82, 222) and glasses 0 to (132, 350).
		if (index == 1) {
			items[1].multiX = new int[] { 162, 162, 162, 162, 162, 157, 157,
					157, 157, 157, 157, 162, 162, 162, 162, 162, 162, 162, 158,
					162 };
			items[1].multiY = new int[] { 603, 603, 603, 491, 603, 606, 606,
					606, 606, 606, 606, 603, 603, 603, 603, 603, 603, 603, 603,
					603 };

			items[2].multiX = new int[] { 158, 126, 158, 127, 127, 127, 127,
					127, 127, 127, 127, 127, 127, 127, 127, 127, 127, 126, 126,
					127, 127, 127, 127, 127, 127, 127, 127, 127, 158, 158 };
			items[2].multiY = new int[] { 492, 492, 517, 480, 480, 480, 499,
					500, 500, 500, 480, 480, 493, 500, 500, 480, 479, 498, 498,
					498, 477, 481, 475, 479, 479, 479, 498, 479, 517, 517 };

			items[3].multiX = new int[] { 132, 129, 163, 138, 237, 130, 122,
					134, 92, 134, 135, 132, 128, 129, 128, 128, 227, 134, 132,
					118 };
			items[3].multiY = new int[] { 350, 353, 346, 319, 319, 340, 330,
					349, 163, 332, 337, 333, 345, 346, 329, 353, 315, 332, 334,
					336 };

			items[4].multiX = new int[] { 82, 111, 113, 180, 150, 152, 159,
					168, 129, 164, 122, 152, 152, 83, 152, 152, 170, 101, 132,
					169, 121, 94, 108, 152, 152, 119, 119, 83, 87, 152, 180 };
			items[4].multiY = new int[] { 222, 172, 142, 131, 169, 150, 132,
					150, 150, 206, 215, 150, 150, 190, 195, 195, 188, 206, 231,
					200, 150, 178, 261, 155, 155, 140, 140, 202, 208, 160, 206 };

			items[5].multiX = new int[] { 160, 160, 160, 160, 160, 160, 160,
					160, 160, 160, 160, 160, 160, 160, 160, 160, 153, 160, 160,
					160 };
			items[5].multiY = new int[] { 677, 677, 677, 677, 677, 677, 677,
					677, 677, 677, 677, 677, 677, 677, 677, 677, 677, 677, 677,
					677 };

			items[6].multiX = new int[] { 198, 187, 205, 221, 154, 45, 77, 90,
					90, 61, 18, 324, 8, 59, 153, 215, 20, 2, 48, 82, 88, 73,
					203, 271, 339, 10, 10, 25, 25, 58, 345, 64, 25, 63 };
			items[6].multiY = new int[] { 510, 518, 515, 517, 506, 466, 37,
					493, 493, 574, 198, 466, 243, 474, 509, 390, 386, 409, 464,
					354, 373, 369, 526, 141, 454, 468, 468, 419, 419, 471, 350,
					428, 329, 555 };
		} else if (index == 2) {
			items[1].multiX = new int[] { 162, 162, 162, 162, 162, 157, 157,
					157, 157, 157, 157, 162, 162, 162, 162, 162, 162, 162, 158,
					162 };
			items[1].multiY = new int[] { 601, 601, 601, 489, 601, 604, 604,
					604, 604, 604, 604, 601, 601, 601, 601, 601, 601, 601, 601,
					601 };

			items[2].multiX = new int[] { 158, 126, 158, 127, 127, 127, 127,
					127, 127, 127, 127, 127, 127, 127, 127, 127, 127, 126, 126,
					127, 127, 127, 127, 127, 127, 127, 127, 127, 158, 158 };
			items[2].multiY = new int[] { 511, 490, 517, 472, 472, 472, 490,
					490, 490, 490, 472, 472, 490, 490, 490, 472, 472, 490, 490,
					490, 472, 472, 472, 472, 472, 472, 490, 472, 517, 517 };

			items[3].multiX = new int[] { 133, 129, 163, 138, 237, 131, 122,
					134, 91, 133, 135, 132, 128, 129, 128, 128, 228, 134, 133,
					119 };
			items[3].multiY = new int[] { 372, 370, 369, 352, 338, 358, 354,
					372, 183, 359, 361, 356, 370, 370, 351, 375, 340, 353, 357,
					356 };

			items[4].multiX = new int[] { 82, 111, 113, 180, 150, 152, 159,
					168, 129, 164, 133, 152, 152, 83, 152, 152, 169, 101, 132,
					169, 121, 94, 108, 152, 152, 119, 119, 83, 87, 152, 180 };
			items[4].multiY = new int[] { 217, 160, 171, 170, 204, 176, 160,
					160, 160, 227, 244, 188, 188, 206, 224, 224, 206, 215, 254,
					213, 178, 200, 283, 191, 191, 200, 200, 213, 230, 200, 214 };

			items[5].multiX = new int[] { 160, 160, 160, 160, 160, 160, 160,
					160, 160, 160, 160, 160, 160, 160, 160, 160, 153, 160, 160,
					160 };
			items[5].multiY = new int[] { 680, 680, 680, 680, 680, 680, 680,
					680, 680, 680, 680, 680, 680, 680, 680, 680, 680, 678, 678,
					678 };

			items[6].multiX = new int[] { 198, 187, 205, 221, 154, 50, 73,
					340, 340, 56, 32, 330, 25, 50, 153, 215, 24, 46, 75, 85,
					85, 76, 203, 260, 352, 20, 20, 42, 26, 53, 350, 58, 21, 63 };
			items[6].multiY = new int[] { 503, 509, 512, 514, 502, 463, 84,
					487, 487, 577, 198, 457, 245, 488, 507, 429, 408, 457, 487,
					361, 363, 370, 526, 168, 457, 472, 472, 424, 376, 469, 345,
					426, 323, 551 };
		} else if (index == 3) {
			items[1].multiX = new int[] { 170, 170, 170, 170, 170, 170, 170,
					170, 170, 170, 170, 170, 170, 170, 170, 170, 170, 170, 167,
					170 };
			items[1].multiY = new int[] { 634, 634, 634, 527, 634, 634, 634,
					635, 635, 635, 635, 636, 634, 634, 634, 634, 634, 634, 625,
					634 };

			items[2].multiX = new int[] { 151, 151, 169, 151, 151, 151, 151,
					151, 151, 151, 151, 151, 151, 151, 151, 151, 151, 151, 151,
					151, 151, 151, 151, 151, 151, 151, 151, 151, 169, 169 };
			items[2].multiY = new int[] { 530, 528, 528, 528, 528, 528, 528,
					528, 528, 528, 528, 528, 528, 528, 528, 528, 528, 528, 528,
					528, 528, 528, 528, 518, 528, 528, 528, 528, 528, 528 };

			items[3].multiX = new int[] { 134, 129, 163, 138, 237, 131, 122,
					134, 92, 134, 136, 132, 129, 130, 128, 128, 228, 134, 133,
					119 };
			items[3].multiY = new int[] { 384, 384, 376, 356, 351, 376, 368,
					384, 194, 367, 369, 368, 377, 383, 360, 384, 350, 364, 371,
					366 };

			items[4].multiX = new int[] { 82, 111, 113, 180, 150, 152, 159,
					168, 129, 164, 145, 152, 152, 83, 152, 152, 167, 101, 132,
					169, 121, 94, 108, 152, 152, 119, 119, 83, 87, 152, 180 };
			items[4].multiY = new int[] { 235, 236, 223, 170, 240, 214, 186,
					208, 198, 276, 272, 221, 221, 239, 259, 259, 240, 253, 294,
					258, 192, 219, 291, 220, 220, 217, 217, 241, 240, 219, 249 };

			items[5].multiX = new int[] { 116, 116, 116, 116, 116, 116, 116,
					116, 116, 116, 116, 116, 116, 116, 116, 116, 101, 116, 116,
					116 };
			items[5].multiY = new int[] { 644, 644, 644, 644, 644, 644, 622,
					644, 636, 636, 636, 636, 636, 644, 644, 644, 644, 614, 614,
					614 };

			items[6].multiX = new int[] { 199, 187, 205, 221, 156, 58, 93, 333,
					333, 5, 30, 319, 25, 77, 153, 215, 15, 6, 48, 100, 107, 76,
					203, 52, 333, 9, 9, 58, 52, 90, 331, 76, 47, 90 };
			items[6].multiY = new int[] { 529, 525, 532, 540, 514, 499, 189,
					525, 525, 582, 206, 488, 255, 524, 529, 450, 396, 385, 467,
					383, 389, 382, 545, 175, 459, 470, 470, 462, 410, 502, 384,
					461, 357, 583 };
		} else if (index == 4) {
			items[1].multiX = new int[] { 113, 113, 113, 108, 113, 100, 100,
					100, 100, 100, 100, 113, 113, 113, 113, 113, 113, 113, 111,
					113 };
			items[1].multiY = new int[] { 636, 636, 636, 537, 636, 636, 636,
					636, 636, 636, 636, 636, 636, 636, 636, 636, 636, 636, 636,
					636 };

			items[2].multiX = new int[] { 97, 97, 109, 97, 97, 97, 97, 97, 97,
					97, 97, 97, 97, 97, 97, 97, 97, 97, 97, 97, 97, 97, 97, 97,
					97, 97, 97, 97, 109, 109 };
			items[2].multiY = new int[] { 542, 542, 542, 538, 543, 543, 543,
					543, 543, 543, 543, 543, 543, 543, 543, 543, 543, 543, 543,
					543, 541, 543, 541, 523, 543, 543, 542, 540, 541, 542 };

			items[3].multiX = new int[] { 133, 129, 163, 138, 237, 131, 122,
					134, 92, 134, 136, 132, 128, 129, 128, 128, 228, 134, 133,
					119 };
			items[3].multiY = new int[] { 447, 447, 447, 421, 409, 438, 428,
					447, 258, 432, 435, 431, 447, 447, 425, 450, 411, 429, 433,
					436 };

			items[4].multiX = new int[] { 82, 111, 113, 180, 150, 152, 159,
					168, 129, 164, 132, 152, 152, 83, 152, 152, 170, 101, 132,
					169, 121, 94, 108, 152, 152, 119, 119, 83, 87, 152, 180 };
			items[4].multiY = new int[] { 304, 301, 307, 270, 324, 305, 267,
					287, 269, 354, 360, 304, 304, 329, 344, 344, 330, 338, 362,
					346, 274, 289, 361, 304, 304, 289, 289, 312, 312, 304, 338 };

			items[5].multiX = new int[] { 88, 88, 88, 88, 88, 88, 88, 88, 88,
					88, 88, 88, 88, 88, 88, 88, 80, 88, 88, 88 };
			items[5].multiY = new int[] { 665, 665, 665, 665, 665, 665, 665,
					665, 665, 665, 665, 665, 665, 665, 665, 665, 665, 654, 654,
					654 };

			items[6].multiX = new int[] { 198, 187, 205, 221, 154, 14, 49, 377,
					377, 20, -12, 336, -15, 27, 153, 215, 3, 4, 32, 64, 372, 75,
					203, 296, 68, 13, 13, 12, 12, 37, 370, 32, 8, 46 };
			items[6].multiY = new int[] { 564, 572, 573, 577, 553, 487, 187,
					515, 515, 579, 200, 500, 121, 508, 569, 512, 402, 439, 482,
					372, 415, 428, 577, 180, 455, 470, 470, 441, 423, 497, 365,
					455, 348, 571 };
		}

	}

	/**
	 * Places all 26 HUD images in one 1024 atlas at fixed, hand-chosen offsets that must not
	 * overlap. It then queues the atlas, once, before any sprite uses these regions.
	 */
	public void loadHUD() {
		regionHUD[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/body1.png", 320, 535);
		regionHUD[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/body2.png", 705, 277);
		regionHUD[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/body3.png", 493, 4);
		regionHUD[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/body4.png", 707, 514);
		regionHUD[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/btn-about.png", 231, 9);
		regionHUD[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/btn-continue.png", 231, 165);
		regionHUD[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/btn-start.png", 230, 91);
		regionHUD[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/head1.png", 316, 245);
		regionHUD[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/head2.png", 748, 4);
		regionHUD[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/head3.png", 2, 248);

		// left
		regionHUD[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasHUD, this, "gfx/left/icon1.png", 68, 9);
		regionHUD[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasHUD, this, "gfx/left/icon2.png", 150, 9);
		regionHUD[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasHUD, this, "gfx/left/icon3.png", 68, 171);
		regionHUD[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasHUD, this, "gfx/left/icon4.png", 68, 90);
		regionHUD[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasHUD, this, "gfx/left/icon5.png", 149, 91);
		regionHUD[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasHUD, this, "gfx/left/icon6.png", 148, 171);
		regionHUD[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasHUD, this, "gfx/left/icon7.png", 409, 91);

		regionHUD[17] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/music-off.png", 8, 68);
		regionHUD[18] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/music-on.png", 8, 10);
		regionHUD[19] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/sound-off.png", 7, 125);
		regionHUD[20] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/hud/sound-on.png", 8, 182);
		// The last five images share one strip at y 925, spaced 75 pixels apart from x 0 to 300.
		regionHUD[21] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/icons/icon-hidden.png", 0, 925);
		regionHUD[22] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/icons/icon-random.png", 75, 925);
		regionHUD[23] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/icons/icon-save.png", 150, 925);
		regionHUD[24] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/icons/selected-right.png", 225, 925);
		regionHUD[25] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasHUD, this, "gfx/icons/selected-left.png", 300, 925);

		mEngine.getTextureManager().loadTexture(atlasHUD);
	}

	/**
	 * Two 480-wide backgrounds share each 1024 atlas, at x 0 and x 480, so nine atlases hold the
	 * 18 images. The new region array replaces the one made by the Item constructor and has the
	 * same length.
	 */
	public void loadItemBg() {
		items[0].region = new TextureRegion[18];

		items[0].region[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg1, this, "gfx/items/bg/1.png", 0, 0);
		items[0].region[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg1, this, "gfx/items/bg/2.png", 480,
						0);

		items[0].region[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg2, this, "gfx/items/bg/3.png", 0, 0);
		items[0].region[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg2, this, "gfx/items/bg/4.png", 480,
						0);

		items[0].region[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg3, this, "gfx/items/bg/5.png", 0, 0);
		items[0].region[5] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg3, this, "gfx/items/bg/6.png", 480,
						0);

		items[0].region[6] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg4, this, "gfx/items/bg/7.png", 0, 0);
		items[0].region[7] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg4, this, "gfx/items/bg/8.png", 480,
						0);

		items[0].region[8] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg5, this, "gfx/items/bg/9.png", 0, 0);
		items[0].region[9] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg5, this, "gfx/items/bg/10.png",
						480, 0);

		items[0].region[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg6, this, "gfx/items/bg/11.png", 0,
						0);
		items[0].region[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg6, this, "gfx/items/bg/12.png",
						480, 0);

		items[0].region[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg7, this, "gfx/items/bg/13.png", 0,
						0);
		items[0].region[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg7, this, "gfx/items/bg/14.png",
						480, 0);

		items[0].region[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg8, this, "gfx/items/bg/15.png", 0,
						0);
		items[0].region[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg8, this, "gfx/items/bg/16.png",
						480, 0);

		items[0].region[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg9, this, "gfx/items/bg/17.png", 0,
						0);
		items[0].region[17] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemBg9, this, "gfx/items/bg/18.png",
						480, 0);

		mEngine.getTextureManager().loadTexture(atlasItemBg1);
		mEngine.getTextureManager().loadTexture(atlasItemBg2);
		mEngine.getTextureManager().loadTexture(atlasItemBg3);
		mEngine.getTextureManager().loadTexture(atlasItemBg4);
		mEngine.getTextureManager().loadTexture(atlasItemBg5);
		mEngine.getTextureManager().loadTexture(atlasItemBg6);
		mEngine.getTextureManager().loadTexture(atlasItemBg7);
		mEngine.getTextureManager().loadTexture(atlasItemBg8);
		mEngine.getTextureManager().loadTexture(atlasItemBg9);
	}

	/**
	 * The 31 hats are split over two atlases, 16 in the first and 15 in the second, each at its
	 * own hand-chosen offset.
	 */
	public void loadItemHat() {
		items[4].region = new TextureRegion[31];

		items[4].region[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/1.png",
						700, 5);
		items[4].region[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/2.png",
						16, 433);
		items[4].region[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/3.png",
						198, 267);
		items[4].region[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/4.png",
						379, 78);
		items[4].region[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/5.png", 8,
						93);
		items[4].region[5] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/6.png",
						10, 299);
		items[4].region[6] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/7.png",
						196, 5);

		items[4].region[7] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/8.png",
						534, 273);
		items[4].region[8] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/9.png",
						288, 431);
		items[4].region[9] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/10.png",
						364, 4);
		items[4].region[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/11.png",
						199, 166);
		items[4].region[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/12.png",
						519, 5);
		items[4].region[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/13.png",
						519, 137);
		items[4].region[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/14.png",
						700, 312);
		items[4].region[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/15.png",
						11, 207);
		items[4].region[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat1, this, "gfx/items/hat/16.png",
						7, 4);

		items[4].region[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/17.png",
						269, 108);
		items[4].region[17] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/18.png",
						269, 213);
		items[4].region[18] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/19.png",
						268, 26);
		items[4].region[19] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/20.png",
						502, 27);
		items[4].region[20] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/21.png",
						22, 27);
		items[4].region[21] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/22.png",
						18, 569);
		items[4].region[22] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/23.png",
						20, 346);
		items[4].region[23] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/24.png",
						655, 23);
		items[4].region[24] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/25.png",
						841, 120);
		items[4].region[25] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/26.png",
						298, 321);
		items[4].region[26] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/27.png",
						562, 288);
		items[4].region[27] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/28.png",
						647, 472);
		items[4].region[28] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/29.png",
						323, 506);
		items[4].region[29] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/30.png",
						657, 153);
		items[4].region[30] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemHat2, this, "gfx/items/hat/31.png",
						893, 22);

		mEngine.getTextureManager().loadTexture(atlasItemHat1);
		mEngine.getTextureManager().loadTexture(atlasItemHat2);
	}

	/**
	 * All 20 glasses fit in one atlas at hand-chosen offsets.
	 */
	public void loadItemGlass() {
		items[3].region = new TextureRegion[20];

		items[3].region[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/1.png",
						8, 134);
		items[3].region[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/2.png",
						506, 29);
		items[3].region[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/3.png",
						233, 456);
		items[3].region[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/4.png",
						813, 385);
		items[3].region[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/5.png",
						133, 5);
		items[3].region[5] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/6.png",
						502, 204);
		items[3].region[6] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/7.png",
						256, 16);

		items[3].region[7] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/8.png",
						259, 123);
		items[3].region[8] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/9.png",
						748, 9);
		items[3].region[9] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/10.png",
						238, 194);
		items[3].region[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/11.png",
						9, 421);
		items[3].region[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/12.png",
						6, 199);
		items[3].region[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/13.png",
						5, 351);
		items[3].region[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/14.png",
						231, 388);
		items[3].region[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/15.png",
						501, 102);
		items[3].region[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/16.png",
						6, 291);
		items[3].region[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/17.png",
						4, 3);

		items[3].region[17] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/18.png",
						565, 398);
		items[3].region[18] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/19.png",
						242, 295);
		items[3].region[19] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemGlass, this, "gfx/items/glass/20.png",
						486, 298);

		mEngine.getTextureManager().loadTexture(atlasItemGlass);
	}

	/**
	 * All 34 accessories fit in one atlas at hand-chosen offsets.
	 */
	public void loadItemAcc() {
		items[6].region = new TextureRegion[34];

		items[6].region[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/1.png", 68,
						416);
		items[6].region[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/2.png",
						193, 294);
		items[6].region[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/3.png",
						226, 367);
		items[6].region[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/4.png", 9,
						159);
		items[6].region[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/5.png",
						692, 358);
		items[6].region[5] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/6.png", 59,
						9);
		items[6].region[6] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/7.png",
						10, 500);

		items[6].region[7] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/8.png",
						3, 82);
		items[6].region[8] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/9.png", 3,
						8);
		items[6].region[9] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/10.png",
						882, 6);
		items[6].region[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/11.png",
						418, 558);
		items[6].region[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/12.png",
						404, 204);
		items[6].region[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/13.png",
						211, 526);

		items[6].region[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/14.png",
						216, 438);
		items[6].region[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/15.png",
						692, 233);
		items[6].region[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/16.png",
						169, 370);
		items[6].region[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/17.png",
						874, 146);
		items[6].region[17] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/18.png",
						692, 10);
		items[6].region[18] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/19.png",
						874, 455);
		items[6].region[19] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/20.png", 8,
						268);

		items[6].region[20] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/21.png",
						269, 13);
		items[6].region[21] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/22.png",
						627, 657);
		items[6].region[22] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/23.png",
						67, 333);
		items[6].region[23] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/24.png",
						85, 464);
		items[6].region[24] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/25.png",
						309, 230);
		items[6].region[25] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/26.png",
						530, 9);
		items[6].region[26] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/27.png",
						528, 258);

		items[6].region[27] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/28.png",
						165, 7);
		items[6].region[28] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/29.png",
						403, 9);
		items[6].region[29] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/30.png",
						57, 119);
		items[6].region[30] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/31.png",
						313, 11);
		items[6].region[31] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/32.png",
						190, 151);
		items[6].region[32] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/33.png",
						417, 320);
		items[6].region[33] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemAcc, this, "gfx/items/acc/34.png", 66,
						226);

		mEngine.getTextureManager().loadTexture(atlasItemAcc);
	}

	/**
	 * Builds fresh atlases on each call, so the matching unload call releases the most recently
	 * loaded pair. Images are placed in a grid of 270-wide columns and 170-tall rows: 18 in the
	 * first atlas (3 columns by 6 rows) and 12 in the second.
	 */
	public void loadItemDressUpCat() {
		atlasItemDressUpCat1 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemDressUpCat2 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		items[2].region = new TextureRegion[30];

		items[2].region[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/1.png", 0, 0);
		items[2].region[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/2.png", 0, 170);
		items[2].region[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/3.png", 0, 340);
		items[2].region[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/4.png", 0, 510);
		items[2].region[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/5.png", 0, 680);
		items[2].region[5] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/6.png", 0, 850);

		items[2].region[6] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/7.png", 270, 0);
		items[2].region[7] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/8.png", 270, 170);
		items[2].region[8] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/9.png", 270, 340);
		items[2].region[9] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/10.png", 270, 510);
		items[2].region[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/11.png", 270, 680);
		items[2].region[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/12.png", 270, 850);

		items[2].region[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/13.png", 540, 0);
		items[2].region[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/14.png", 540, 170);
		items[2].region[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/15.png", 540, 340);
		items[2].region[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/16.png", 540, 510);
		items[2].region[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/17.png", 540, 680);
		items[2].region[17] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat1, this,
						"gfx/items/dressupcat/18.png", 540, 850);

		items[2].region[18] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat2, this,
						"gfx/items/dressupcat/19.png", 0, 0);
		items[2].region[19] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat2, this,
						"gfx/items/dressupcat/20.png", 0, 170);
		items[2].region[20] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat2, this,
						"gfx/items/dressupcat/21.png", 0, 340);
		items[2].region[21] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat2, this,
						"gfx/items/dressupcat/22.png", 0, 510);
		items[2].region[22] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat2, this,
						"gfx/items/dressupcat/23.png", 0, 680);
		items[2].region[23] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat2, this,
						"gfx/items/dressupcat/24.png", 0, 850);

		items[2].region[24] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat2, this,
						"gfx/items/dressupcat/25.png", 270, 0);
		items[2].region[25] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat2, this,
						"gfx/items/dressupcat/26.png", 270, 170);
		items[2].region[26] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat2, this,
						"gfx/items/dressupcat/27.png", 270, 340);
		items[2].region[27] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat2, this,
						"gfx/items/dressupcat/28.png", 270, 510);
		items[2].region[28] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat2, this,
						"gfx/items/dressupcat/29.png", 270, 680);
		items[2].region[29] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpCat2, this,
						"gfx/items/dressupcat/30.png", 270, 850);

		mEngine.getTextureManager().loadTexture(atlasItemDressUpCat1);
		mEngine.getTextureManager().loadTexture(atlasItemDressUpCat2);
	}

	/**
	 * Releases the atlases built by the last loadItemDressUpCat, so SceneChanger must run it only
	 * after that method.
	 */
	public void unloadItemDressUpCat() {
		mEngine.getTextureManager().unloadTexture(atlasItemDressUpCat1);
		mEngine.getTextureManager().unloadTexture(atlasItemDressUpCat2);
	}

	// hamster
	public void loadItemDressUpHamster() {
		atlasItemDressUpHamster1 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemDressUpHamster2 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		items[2].region = new TextureRegion[30];

		items[2].region[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/1.png", 0, 0);
		items[2].region[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/2.png", 287, 0);
		items[2].region[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/3.png", 574, 0);
		items[2].region[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/4.png", 0, 127);
		items[2].region[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/5.png", 287, 127);
		items[2].region[5] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/6.png", 574, 127);
		items[2].region[6] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/7.png", 0, 261);
		items[2].region[7] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/8.png", 287, 261);
		items[2].region[8] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/9.png", 574, 261);
		items[2].region[9] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/10.png", 0, 395);
		items[2].region[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/11.png", 287, 395);
		items[2].region[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/12.png", 574, 395);
		items[2].region[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/13.png", 0, 542);
		items[2].region[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/14.png", 287, 542);
		items[2].region[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/15.png", 574, 542);
		items[2].region[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/16.png", 0, 689);
		items[2].region[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/17.png", 287, 689);
		items[2].region[17] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/18.png", 574, 689);
		items[2].region[18] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/19.png", 0, 836);
		items[2].region[19] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/20.png", 287, 836);
		items[2].region[20] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster1, this,
						"gfx/items/dressuphamster/21.png", 574, 836);
		items[2].region[21] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster2, this,
						"gfx/items/dressuphamster/22.png", 0, 0);
		items[2].region[22] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster2, this,
						"gfx/items/dressuphamster/23.png", 287, 0);
		items[2].region[23] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster2, this,
						"gfx/items/dressuphamster/24.png", 574, 0);
		items[2].region[24] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster2, this,
						"gfx/items/dressuphamster/25.png", 0, 127);
		items[2].region[25] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster2, this,
						"gfx/items/dressuphamster/26.png", 287, 127);
		items[2].region[26] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster2, this,
						"gfx/items/dressuphamster/27.png", 574, 127);
		items[2].region[27] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster2, this,
						"gfx/items/dressuphamster/28.png", 0, 261);
		items[2].region[28] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster2, this,
						"gfx/items/dressuphamster/29.png", 287, 261);
		items[2].region[29] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpHamster2, this,
						"gfx/items/dressuphamster/30.png", 574, 261);

		mEngine.getTextureManager().loadTexture(atlasItemDressUpHamster1);
		mEngine.getTextureManager().loadTexture(atlasItemDressUpHamster2);
	}

	public void unloadItemDressUpHamster() {
		mEngine.getTextureManager().unloadTexture(atlasItemDressUpHamster1);
		mEngine.getTextureManager().unloadTexture(atlasItemDressUpHamster2);
	}

	// rabbit
	public void loadItemDressUpRabbit() {
		atlasItemDressUpRabbit = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemDressUpRabbit2 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		items[2].region = new TextureRegion[30];

		items[2].region[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/1.png", 0, 0);
		items[2].region[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/2.png", 183, 0);
		items[2].region[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/3.png", 366, 0);
		items[2].region[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/4.png", 549, 0);
		items[2].region[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/5.png", 732, 0);
		items[2].region[5] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit2, this,
						"gfx/items/dressuprabbit/6.png", 0, 0);
		items[2].region[6] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/7.png", 0, 133);
		items[2].region[7] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/8.png", 183, 133);
		items[2].region[8] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/9.png", 366, 133);
		items[2].region[9] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/10.png", 549, 133);
		items[2].region[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/11.png", 732, 133);
		items[2].region[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit2, this,
						"gfx/items/dressuprabbit/12.png", 183, 0);
		items[2].region[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/13.png", 0, 266);
		items[2].region[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/14.png", 183, 266);
		items[2].region[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/15.png", 366, 266);
		items[2].region[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/16.png", 549, 266);
		items[2].region[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/17.png", 732, 266);
		items[2].region[17] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit2, this,
						"gfx/items/dressuprabbit/18.png", 366, 0);
		items[2].region[18] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/19.png", 0, 399);
		items[2].region[19] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/20.png", 183, 399);
		items[2].region[20] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/21.png", 366, 399);
		items[2].region[21] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/22.png", 549, 399);
		items[2].region[22] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/23.png", 732, 399);
		items[2].region[23] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit2, this,
						"gfx/items/dressuprabbit/24.png", 0, 133);
		items[2].region[24] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/25.png", 0, 532);
		items[2].region[25] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/26.png", 183, 532);
		items[2].region[26] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/27.png", 366, 532);
		items[2].region[27] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/28.png", 549, 532);
		items[2].region[28] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit, this,
						"gfx/items/dressuprabbit/29.png", 732, 532);
		items[2].region[29] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressUpRabbit2, this,
						"gfx/items/dressuprabbit/30.png", 183, 133);

		mEngine.getTextureManager().loadTexture(atlasItemDressUpRabbit);
		mEngine.getTextureManager().loadTexture(atlasItemDressUpRabbit2);
	}

	public void unloadItemDressUpRabbit() {
		mEngine.getTextureManager().unloadTexture(atlasItemDressUpRabbit);
		mEngine.getTextureManager().unloadTexture(atlasItemDressUpRabbit2);
	}

	/**
	 * One atlas with six 166-wide columns per row and 191-tall rows. Twenty images fill three full
	 * rows plus two.
	 */
	public void loadItemDressDownCat() {
		atlasItemDressDownCat = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		items[1].region = new TextureRegion[20];

		items[1].region[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/1.png", 0, 0);
		items[1].region[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/2.png", 166, 0);
		items[1].region[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/3.png", 332, 0);
		items[1].region[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/4.png", 498, 0);
		items[1].region[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/5.png", 664, 0);
		items[1].region[5] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/6.png", 830, 0);

		items[1].region[6] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/7.png", 0, 191);
		items[1].region[7] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/8.png", 166, 191);
		items[1].region[8] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/9.png", 332, 191);
		items[1].region[9] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/10.png", 498, 191);
		items[1].region[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/11.png", 664, 191);
		items[1].region[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/12.png", 830, 191);

		items[1].region[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/13.png", 0, 382);
		items[1].region[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/14.png", 166, 382);
		items[1].region[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/15.png", 332, 382);
		items[1].region[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/16.png", 498, 382);
		items[1].region[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/17.png", 664, 382);
		items[1].region[17] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/18.png", 830, 382);

		items[1].region[18] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/19.png", 0, 573);
		items[1].region[19] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownCat, this,
						"gfx/items/dressdowncat/20.png", 166, 573);

		mEngine.getTextureManager().loadTexture(atlasItemDressDownCat);
	}

	public void unloadItemDressDownCat() {
		mEngine.getTextureManager().unloadTexture(atlasItemDressDownCat);
	}

	/**
	 * Three 280-wide columns of six 160-tall rows hold 18 images. The last two go into the second
	 * atlas.
	 */
	public void loadItemDressDownHamster() {
		atlasItemDressDownHamster = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemDressDownHamster2 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		items[1].region = new TextureRegion[20];

		items[1].region[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/1.png", 0, 0);
		items[1].region[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/2.png", 0, 160);
		items[1].region[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/3.png", 0, 320);
		items[1].region[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/4.png", 0, 480);
		items[1].region[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/5.png", 0, 640);
		items[1].region[5] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/6.png", 0, 800);

		items[1].region[6] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/7.png", 280, 0);
		items[1].region[7] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/8.png", 280, 160);
		items[1].region[8] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/9.png", 280, 320);
		items[1].region[9] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/10.png", 280, 480);
		items[1].region[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/11.png", 280, 640);
		items[1].region[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/12.png", 280, 800);

		items[1].region[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/13.png", 560, 0);
		items[1].region[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/14.png", 560, 160);
		items[1].region[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/15.png", 560, 320);
		items[1].region[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/16.png", 560, 480);
		items[1].region[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/17.png", 560, 640);
		items[1].region[17] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster, this,
						"gfx/items/dressdownhamster/18.png", 560, 800);

		items[1].region[18] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster2, this,
						"gfx/items/dressdownhamster/19.png", 0, 0);
		items[1].region[19] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownHamster2, this,
						"gfx/items/dressdownhamster/20.png", 280, 0);

		mEngine.getTextureManager().loadTexture(atlasItemDressDownHamster);
		mEngine.getTextureManager().loadTexture(atlasItemDressDownHamster2);
	}

	public void unloadItemDressDownHamster() {
		mEngine.getTextureManager().unloadTexture(atlasItemDressDownHamster);
		mEngine.getTextureManager().unloadTexture(atlasItemDressDownHamster2);
	}

	/**
	 * The main atlas holds six 151-wide columns in 168-tall rows. Images 7, 14 and 20 go into the
	 * smaller 512 atlas.
	 */
	public void loadItemDressDownRabbit() {
		atlasItemDressDownRabbit = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasItemDressDownRabbit2 = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		items[1].region = new TextureRegion[20];

		items[1].region[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/1.png", 0, 0);
		items[1].region[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/2.png", 151, 0);
		items[1].region[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/3.png", 302, 0);
		items[1].region[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/4.png", 453, 0);
		items[1].region[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/5.png", 604, 0);
		items[1].region[5] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/6.png", 755, 0);

		items[1].region[6] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit2, this,
						"gfx/items/dressdownrabbit/7.png", 0, 0);
		items[1].region[7] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/8.png", 0, 168);
		items[1].region[8] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/9.png", 151, 168);
		items[1].region[9] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/10.png", 302, 168);
		items[1].region[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/11.png", 453, 168);
		items[1].region[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/12.png", 604, 168);
		items[1].region[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/13.png", 755, 168);
		items[1].region[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit2, this,
						"gfx/items/dressdownrabbit/14.png", 151, 0);
		items[1].region[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/15.png", 0, 336);
		items[1].region[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/16.png", 151, 336);
		items[1].region[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/17.png", 302, 336);
		items[1].region[17] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/18.png", 453, 336);
		items[1].region[18] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit, this,
						"gfx/items/dressdownrabbit/19.png", 604, 336);
		items[1].region[19] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemDressDownRabbit2, this,
						"gfx/items/dressdownrabbit/20.png", 302, 0);

		mEngine.getTextureManager().loadTexture(atlasItemDressDownRabbit);
		mEngine.getTextureManager().loadTexture(atlasItemDressDownRabbit2);
	}

	public void unloadItemDressDownRabbit() {
		mEngine.getTextureManager().unloadTexture(atlasItemDressDownRabbit);
		mEngine.getTextureManager().unloadTexture(atlasItemDressDownRabbit2);
	}

	// shoes
	public void loadItemShoesCat() {
		atlasItemShoesCat = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		items[5].region = new TextureRegion[20];

		items[5].region[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/1.png", 0, 0);
		items[5].region[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/2.png", 174, 0);
		items[5].region[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/3.png", 348, 0);
		items[5].region[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/4.png", 0, 31);
		items[5].region[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/5.png", 174, 31);
		items[5].region[5] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/6.png", 348, 31);

		items[5].region[6] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/7.png", 0, 62);
		items[5].region[7] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/8.png", 174, 62);
		items[5].region[8] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/9.png", 348, 62);
		items[5].region[9] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/10.png", 0, 93);
		items[5].region[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/11.png", 174, 93);
		items[5].region[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/12.png", 348, 93);

		items[5].region[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/13.png", 0, 124);
		items[5].region[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/14.png", 174, 124);
		items[5].region[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/15.png", 348, 124);
		items[5].region[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/16.png", 0, 155);
		items[5].region[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/17.png", 174, 155);
		items[5].region[17] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/18.png", 348, 155);

		items[5].region[18] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/19.png", 0, 186);
		items[5].region[19] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesCat, this,
						"gfx/items/shoescat/20.png", 174, 186);

		mEngine.getTextureManager().loadTexture(atlasItemShoesCat);
	}

	public void unloadItemShoesCat() {
		mEngine.getTextureManager().unloadTexture(atlasItemShoesCat);
	}

	/**
	 * Three 305-wide columns per row, with the images placed in an order that does not follow
	 * their numbers.
	 */
	public void loadItemShoesHamster() {
		atlasItemShoesHamster = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		items[5].region = new TextureRegion[20];

		items[5].region[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/1.png", 0, 0);
		items[5].region[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/2.png", 610, 147);
		items[5].region[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/3.png", 305, 207);
		items[5].region[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/4.png", 610, 207);
		items[5].region[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/5.png", 0, 267);
		items[5].region[5] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/6.png", 305, 267);
		items[5].region[6] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/7.png", 610, 267);
		items[5].region[7] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/8.png", 0, 327);
		items[5].region[8] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/9.png", 305, 327);
		items[5].region[9] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/10.png", 305, 0);
		items[5].region[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/11.png", 610, 0);
		items[5].region[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/12.png", 0, 49);
		items[5].region[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/13.png", 305, 49);
		items[5].region[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/14.png", 610, 49);
		items[5].region[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/15.png", 0, 98);
		items[5].region[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/16.png", 305, 98);
		items[5].region[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/17.png", 610, 98);
		items[5].region[17] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/18.png", 0, 147);
		items[5].region[18] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/19.png", 305, 147);
		items[5].region[19] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesHamster, this,
						"gfx/items/shoeshamster/20.png", 0, 207);

		mEngine.getTextureManager().loadTexture(atlasItemShoesHamster);
	}

	public void unloadItemShoesHamster() {
		mEngine.getTextureManager().unloadTexture(atlasItemShoesHamster);
	}

	/**
	 * Four 248-wide columns per row. The last row starts its columns 30 pixels further right.
	 */
	public void loadItemShoesRabbit() {
		atlasItemShoesRabbit = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		items[5].region = new TextureRegion[20];

		items[5].region[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/1.png", 0, 0);
		items[5].region[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/2.png", 248, 0);
		items[5].region[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/3.png", 496, 0);
		items[5].region[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/4.png", 744, 0);
		items[5].region[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/5.png", 0, 78);
		items[5].region[5] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/6.png", 248, 78);
		items[5].region[6] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/7.png", 496, 78);
		items[5].region[7] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/8.png", 744, 78);
		items[5].region[8] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/9.png", 0, 174);
		items[5].region[9] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/10.png", 248, 174);
		items[5].region[10] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/11.png", 496, 174);
		items[5].region[11] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/12.png", 744, 174);

		items[5].region[12] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/13.png", 0, 270);
		items[5].region[13] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/14.png", 248, 270);
		items[5].region[14] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/15.png", 496, 270);
		items[5].region[15] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/16.png", 744, 270);
		items[5].region[16] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/17.png", 0, 366);
		items[5].region[17] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/18.png", 278, 366);
		items[5].region[18] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/19.png", 526, 366);
		items[5].region[19] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasItemShoesRabbit, this,
						"gfx/items/shoesrabbit/20.png", 774, 366);

		mEngine.getTextureManager().loadTexture(atlasItemShoesRabbit);
	}

	public void unloadItemShoesRabbit() {
		mEngine.getTextureManager().unloadTexture(atlasItemShoesRabbit);
	}

	/**
	 * Switches animals. from names the animal whose atlases to unload and to the one to load, with
	 * 0 meaning none. Animals 1 and 2 both use the cat image sets. With to set to 0, the task ends
	 * on the menu.
	 */
	private class SceneChanger extends AsyncTask<String, Integer, Boolean> {
		int from, to;

		public SceneChanger(int _from, int _to) {
			this.from = _from;
			this.to = _to;
		}

		@Override
		protected Boolean doInBackground(String... params) {
			// Shows the splash while the atlases are swapped, so the dress-up scene is never drawn
			// with missing textures.
			mEngine.setScene(mSceneLoading);

			if (from == 1) {
				unloadItemDressDownCat();
				unloadItemDressUpCat();
				unloadItemShoesCat();
			} else if (from == 2) {
				unloadItemDressDownCat();
				unloadItemDressUpCat();
				unloadItemShoesCat();
			} else if (from == 3) {
				unloadItemDressDownRabbit();
				unloadItemDressUpRabbit();
				unloadItemShoesRabbit();
			} else if (from == 4) {
				unloadItemDressDownHamster();
				unloadItemDressUpHamster();
				unloadItemShoesHamster();
			}

			if (to == 1) {
				loadItemDressDownCat();
				loadItemDressUpCat();
				loadItemShoesCat();
			} else if (to == 2) {
				loadItemDressDownCat();
				loadItemDressUpCat();
				loadItemShoesCat();
			} else if (to == 3) {
				loadItemDressDownRabbit();
				loadItemDressUpRabbit();
				loadItemShoesRabbit();
			} else if (to == 4) {
				loadItemDressDownHamster();
				loadItemDressUpHamster();
				loadItemShoesHamster();
			}
			// Must run after the load methods so the position tables match the new region arrays.
			// With to set to 0 it leaves slots 1 to 6 unchanged.
			initPositions(to);
			return true;
		}

		@Override
		protected void onPostExecute(Boolean pResult) {
			if (to != 0) {
				mScene.clearChildScene();
				sprIconHidden.setVisible(false);
				sprIconRandom.setVisible(true);
				sprIconSave.setVisible(true);
				iconLeft.setVisible(true);
				iconLeft.resetPosition();

				// No category is open after a switch, so every list is hidden and the right frame
				// is off.
				rightSelected = -1;

				for (int i = 0; i < iconRight.length; i++)
					iconRight[i].setVisible(false);

				sprSelectedLeft.setVisible(true);
				sprSelectedLeft.setPosition(iconLeft.x, iconLeft.y);
				sprSelectedRight.setVisible(false);
				sprIconHidden.setVisible(false);

				// Each animal gets its own body and head image and position. The hamster has only
				// a body, so its head sprite is hidden.
				if (selectedAnimal == 1) {
					spriteBody.setTextureRegion(regionHUD[0]);
					spriteBody.setPosition(105, 477);
					spriteHead.setTextureRegion(regionHUD[7]);
					spriteHead.setPosition(47, 240);
					spriteBody.setVisible(true);
					spriteHead.setVisible(true);
				} else if (selectedAnimal == 2) {
					spriteBody.setTextureRegion(regionHUD[1]);
					spriteBody.setPosition(105, 475);
					spriteHead.setTextureRegion(regionHUD[8]);
					spriteHead.setPosition(105, 251);
					spriteBody.setVisible(true);
					spriteHead.setVisible(true);
				} else if (selectedAnimal == 3) {
					spriteBody.setTextureRegion(regionHUD[2]);
					spriteBody.setPosition(116, 509);
					spriteHead.setTextureRegion(regionHUD[9]);
					spriteHead.setPosition(83, 151);
					spriteBody.setVisible(true);
					spriteHead.setVisible(true);
				} else if (selectedAnimal == 4) {
					spriteBody.setTextureRegion(regionHUD[3]);
					spriteBody.setPosition(85, 370);
					spriteBody.setVisible(true);
					spriteHead.setVisible(false);
				}

				if (continueDressUp) {
					if (savedData.saved.trim().length() == 0) {
						for (int i = 0; i < items.length; i++) {
							items[i].setVisible(true);
							items[i].setIndex(0, true);
						}
						// With nothing saved, every item is set to index 0 and visible. This
						// changer has already loaded the animal, so no second one runs.
					} else {
						// Reads the format written by saveLast. Field 0 is the background's raw
						// index; fields 1 to 6 hold index plus one, or 0 for hidden. With
						// "3,0,5,0,0,12,0,2", slot 2 shows image 4 and slot 5 image 11. A string
						// with fewer than seven fields throws ArrayIndexOutOfBoundsException here.
						String[] saved = savedData.saved.trim().split(",");

						int data;
						for (int i = 0; i < items.length; i++) {
							if (i == 0) {
								items[i].setVisible(true);
								items[i].setIndex(Integer.parseInt(saved[i]), true);
							} else {
								data = Integer.parseInt(saved[i]);
								if (data == 0) {
									items[i].setVisible(false);
									items[i].setIndex(0, false);
								} else {
									Log.i("animal", "Data: " + data);
									items[i].setVisible(true);
									items[i].setIndex(data - 1, true);
								}
							}
						}
					}
				} else {
					// A fresh outfit shows only background 0. Every other slot is hidden, with its
					// index set to 0.
					for (int i = 0; i < items.length; i++) {
						if (i == 0) {
							items[i].setVisible(true);
							items[i].setIndex(0, true);
						} else {
							items[i].setVisible(false);
							items[i].setIndex(0, false);
						}
					}
				}

				mEngine.setScene(mScene);
			} else {
				mEngine.setScene(mSceneMenu);
			}
		}
	}

	/**
	 * A rectangle that draws a texture region that can be swapped at run time. It keeps its own
	 * visibility flag, which doDraw reads, instead of the entity's flag.
	 */
	class SpriteCustom extends BaseRectangle {
		BaseTextureRegion mTextureRegion;
		boolean visible = true;

		public SpriteCustom(final float pX, final float pY,
				final BaseTextureRegion pTextureRegion) {
			// The rectangle takes its size from the first region. setTextureRegion resizes it on
			// each swap.
			super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
			this.mTextureRegion = pTextureRegion;
			this.initBlendFunction();
		}

		/**
		 * Atlases made with premultiplied alpha need a GL_ONE source factor. Every atlas in this
		 * class uses BILINEAR_PREMULTIPLYALPHA, so this blend applies to every item.
		 */
		private void initBlendFunction() {
			if (this.mTextureRegion.getTexture().getTextureOptions().mPreMultipyAlpha)
				this.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}

		/**
		 * Resets the base and current size to the new image and moves the rotation and scale
		 * centres to its middle; a 200x100 region gives a centre of (100, 50). It then refreshes
		 * the texture and vertex buffers so the next frame draws the new size.
		 */
		public void setTextureRegion(final BaseTextureRegion pTextureRegion) {
			this.mBaseWidth = pTextureRegion.getWidth();
			this.mBaseHeight = pTextureRegion.getHeight();
			this.mWidth = pTextureRegion.getWidth();
			this.mHeight = pTextureRegion.getHeight();

			this.mRotationCenterX = pTextureRegion.getWidth() * 0.5f;
			this.mRotationCenterY = pTextureRegion.getHeight() * 0.5f;
			this.mScaleCenterX = this.mRotationCenterX;
			this.mScaleCenterY = this.mRotationCenterY;

			this.mTextureRegion = pTextureRegion;
			this.mTextureRegion.getTextureBuffer().update();
			this.updateVertexBuffer();
			this.initBlendFunction();
		}

		/**
		 * Stores the flag locally instead of passing it to the entity. The sprite therefore stays
		 * in the draw pass and only doDraw changes how it is drawn.
		 */
		@Override
		public void setVisible(boolean visible) {
			this.visible = visible;
		}

		@Override
		public boolean isVisible() {
			return this.visible;
		}

		@Override
		public void reset() {
			super.reset();
			this.initBlendFunction();
		}

		@Override
		protected void onInitDraw(final GL10 pGL) {
			super.onInitDraw(pGL);
			GLHelper.enableTextures(pGL);
			GLHelper.enableTexCoordArray(pGL);
		}

		@Override
		protected void doDraw(final GL10 pGL, final Camera pCamera) {
			this.mTextureRegion.onApply(pGL);
			this.onInitDraw(pGL);
			this.onApplyVertices(pGL);

			// a hidden sprite is still drawn, but only as points
			if (visible)
				pGL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			else
				pGL.glDrawArrays(GL10.GL_POINTS, 0, 4);
		}

		@Override
		protected void finalize() throws Throwable {
			super.finalize();

			final TextureRegionBuffer textureRegionBuffer = this.mTextureRegion
					.getTextureBuffer();
			if (textureRegionBuffer.isManaged()) {
				textureRegionBuffer.unloadFromActiveBufferObjectManager();
			}
		}
	}
}
