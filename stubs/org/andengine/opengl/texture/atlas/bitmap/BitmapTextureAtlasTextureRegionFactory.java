// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions take their size from the
// asset PNG under the base path; a missing asset throws.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, AssetManager pAssetManager, String pAssetPath) {
		return createFromAsset(pBitmapTextureAtlas, pAssetManager, pAssetPath, 0, 0);
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, AssetManager pAssetManager, String pAssetPath,
			int pTextureX, int pTextureY) {
		// Only the PNG's bounds are decoded and nothing is added to the atlas, while AndEngine
		// places the image in it at pTextureX, pTextureY.
		final BitmapFactory.Options bounds = decodeBounds(pAssetManager, pAssetPath);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, AssetManager pAssetManager, String pAssetPath,
			int pTileColumns, int pTileRows) {
		final BitmapFactory.Options bounds = decodeBounds(pAssetManager, pAssetPath);
		return new TiledTextureRegion(pBitmapTextureAtlas, bounds.outWidth / pTileColumns, bounds.outHeight / pTileRows, pTileColumns * pTileRows);
	}

	private static BitmapFactory.Options decodeBounds(AssetManager pAssetManager, String pAssetPath) {
		try {
			return AssetBitmapTexture.decodeBounds(pAssetManager, sAssetBasePath + pAssetPath);
		} catch(IOException e) {
			throw new IllegalArgumentException("Missing asset: " + sAssetBasePath + pAssetPath, e);
		}
	}
}
