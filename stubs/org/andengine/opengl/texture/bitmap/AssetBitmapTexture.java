// Stand-in for AndEngine's AssetBitmapTexture: its size is the asset PNG's bounds; a missing asset throws.
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class AssetBitmapTexture extends Texture {

	/**
	 * The format and options are ignored here, while AndEngine's texture uses them when it uploads
	 * the pixels on load.
	 */
	public AssetBitmapTexture(TextureManager pTextureManager, AssetManager pAssetManager, String pAssetPath, BitmapTextureFormat pBitmapTextureFormat,
			TextureOptions pTextureOptions) throws IOException {
		this(AssetBitmapTexture.decodeBounds(pAssetManager, pAssetPath));
	}

	private AssetBitmapTexture(BitmapFactory.Options pBounds) {
		super(pBounds.outWidth, pBounds.outHeight);
	}

	public static BitmapFactory.Options decodeBounds(AssetManager pAssetManager, String pAssetPath) throws IOException {
		final BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try(InputStream in = pAssetManager.open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		}
		return bounds;
	}
}
