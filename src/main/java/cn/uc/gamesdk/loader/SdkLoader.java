/*
 * Abstract base that holds the loader singleton and the asset helpers its subclasses use.
 * readProduct reads the product property from a properties file in assets into the product field,
 * falling back to an empty value. extractAssets copies a named file from the lib asset folder to a
 * local directory. It copies only when the local copy's hex digest differs from the value listed
 * for that name in the folder's list properties file. computeMd5 and toHex produce that digest
 * string. readProduct must run before subclasses build paths from product.
 */
package cn.uc.gamesdk.loader;

import android.app.Application;
import android.content.res.AssetManager;

import cn.uc.gamesdk.ISdk;
import cn.uc.gamesdk.util.IoUtils;
import cn.uc.gamesdk.log.SdkLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Properties;

/**
 * 描述SDK的加载器
 *
 */
public abstract class SdkLoader {
    private static final boolean DEBUG_FLAG = false;
    private static final String PRODUCT_KEY = "product";
    
	private static final String TAG = SdkLoader.class.getSimpleName();
	protected static final String EMPTY="";
	private static final String CONFIG_PATH = "ucgamesdk/config/sdk_info.txt";
	private static final String LIST_NAME ="list";
	protected String product;
    public final static SdkLoader getInstance() {
	    	return SingletonHolder.INSTANCE;
	}
	/**
	 * 获取SDK对象
	 * 
	 */
	public abstract  ISdk createSdk(Application application);

	protected SdkLoader() {
		super();
	}


	protected void readProduct(Application application) {
		Properties props = new Properties();
		InputStream propertiesInputStream = null;
		String result="";
		try {
			// Any failure, such as a missing asset, is printed and leaves product as the empty
			// result.
			propertiesInputStream=application.getAssets().open(CONFIG_PATH);

			if(propertiesInputStream!=null){
				props.load(propertiesInputStream);
	            result=props.getProperty(PRODUCT_KEY);

	            // A missing property and an empty property both end up as the same empty result.
	            if (result == null || result.isEmpty()) {
	                result="";
	                SdkLogger.getInstance().debug(null, null, "Read Product empty");
	            }
				SdkLogger.getInstance().debug(null, null, "Finally Product:" + result);
			}
			
		} catch (Throwable ex) {
			ex.printStackTrace();
		} finally {
			IoUtils.closeQuietly(propertiesInputStream);
		}
		product=result;
	}
	
	protected String getLibDir() {
		return EMPTY+File.separator+"lib";
	}

	
    protected final boolean extractAssets(AssetManager am,String assetsDir,String localDir,String name) {

		Properties props = new Properties();
		// Both the list file and the copied file are read from the folder that getLibDir returns.
		String assetsDirTmp = getLibDir();//是assets下的子目录
		InputStream is =null;
		try {
		is =am.open(assetsDirTmp+File.separator+LIST_NAME);
		props.load(is);
		}catch(IOException ex){
			SdkLogger.getInstance().error(TAG, "release", "list文件读取失败",ex,2);
			return false;
		}finally{
			closeStream(is);
		}
		
		// The list maps each file name to its expected hex digest. With no entry, nothing is
		// copied and extraction reports failure.
		String fileMd5 = props.getProperty(name);
		if(fileMd5==null||EMPTY.equals(fileMd5)){
			return false;
		}
		
		boolean needToRelease = true;
		String filePath = localDir+File.separator+name;
		// 若文件存在 则检查
		File sdkDexFile = new File(filePath);
		// An existing file is kept only when its digest exactly equals the listed value, as
		// lowercase hex from toHex. A mismatch or an unreadable file (null digest) means the file
		// is deleted and copied again.
		if (sdkDexFile.exists()) {
			String fmd5 = computeMd5(sdkDexFile);
			if (fmd5 != null && fmd5.equals(fileMd5)) {
				needToRelease = false;// 文件存在且没有损坏 则不需要重新释放
			} else {
				sdkDexFile.delete();
			}

		}
		if (needToRelease) {
			File targetDir = new File(localDir);
			if (!targetDir.exists()) {
				targetDir.mkdirs();
			}
			FileOutputStream fos = null;
			String assetsPath =assetsDirTmp+File.separator+name;
			try {
				is = am.open(assetsPath);
				// Opens in overwrite mode, not append, so a copy replaces any old content.
				fos = new FileOutputStream(filePath, false);
				byte[] buffer = new byte[1024];
				int count = 0;
				// Stops when read returns -1 at the end of the stream.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
			} catch (IOException ex) {
				SdkLogger.getInstance().error(TAG, "release", "",ex,2);
				// A file only partly written stays on disk. The next call's digest check finds the
				// mismatch, deletes it and copies it again.
				return false;
			} finally {
				closeStream(fos);
				closeStream(is);
			}
		}
    	
    	return true;
   }

	private final void closeStream(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

   /**
    * Returns null for a path that is not a regular file, or on any exception while reading.
    * extractAssets treats null as a mismatch.
    */
   private final String computeMd5(File file) {
       String value = null;

       if (file.isFile()) {
           InputStream in = null;
           byte[] buffer = new byte[1024];
           int len;
           MessageDigest digest;

           try {
               digest = MessageDigest.getInstance("");
               in = new FileInputStream(file);
               while ((len = in.read(buffer, 0, 1024)) != -1) {
                   digest.update(buffer, 0, len);
               }

           } catch (Exception e) {
               return null;
           } finally {
               if (in != null) {
                   try {
                       in.close();
                   } catch (IOException e) {

                   }
               }
           }
           value = toHex(digest.digest());
       }

       return value;
   }
 /**
  * Each byte becomes two lowercase hex characters, high nibble first. For example, byte -89 widens
  * to 0xFFFFFFA7; >>> 4 gives 0x0FFFFFFA, & 0x0F gives 0xA → 'a', and the low nibble gives '7', so
  * the result is "a7".
  */
 private final String toHex(byte[] buf) {
     
     final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7',
             '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

     int len =buf.length;
     char[] result = new char[len * 2];
     for (int i = 0, j = 0; i < len; i++) {
         result[j++] = HEX_DIGITS[(buf[i] >>> 4) & 0x0F];
         result[j++] = HEX_DIGITS[buf[i] & 0x0F];
     }
     return new String(result);
 }
 
	private static final class SingletonHolder {
		/**
		 * The singleton is always a DexSdkLoader, created when getInstance is first called.
		 */
		public static final SdkLoader INSTANCE = new DexSdkLoader();
	}

}
