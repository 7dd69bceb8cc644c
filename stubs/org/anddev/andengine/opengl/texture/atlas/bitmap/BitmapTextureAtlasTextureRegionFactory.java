// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Makes regions the size of the asset images that they place into an atlas. */
public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas,
			final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		pAtlas.checkPosition(pAssetPath, pX, pY, size.outWidth, size.outHeight);
		return new TextureRegion(pAtlas, size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas,
			final Context pContext, final String pAssetPath, final int pX, final int pY,
			final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		pAtlas.checkPosition(pAssetPath, pX, pY, size.outWidth, size.outHeight);
		return new TiledTextureRegion(pAtlas, size.outWidth, size.outHeight, pTileColumns,
				pTileRows);
	}

	/** Reads only the image's size. A missing asset is logged and gives an empty region. */
	private static BitmapFactory.Options readSize(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			Log.e("AndEngine", "Failed loading asset: " + pAssetPath, e);
		}
		options.outWidth = Math.max(options.outWidth, 0);
		options.outHeight = Math.max(options.outHeight, 0);
		return options;
	}
}
