/*
 * Builds an AES-256 encrypted, deflate-compressed zip of the school's recovery SQL dump in the
 * export directory. compressToZIPWithPassword derives both file names from
 * Variables.valSchoolCode, so that value must be set before the call.
 */
package talvalix.util;

import java.io.File;
import java.util.ArrayList;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class ZipWithPassword {
	public static void main(String[] args) {

    }
        
	/**
	 * Returns true unless zip4j throws, in which case the error is printed and false is returned.
	 * The zip is written beside the source file as the school code followed by _recovery.zip.
	 */
	public boolean compressToZIPWithPassword(){
                boolean status=true;
		try {
                    ZipFile zipFile =new ZipFile(Variables.EXPORT_PATH+"/"+Variables.valSchoolCode+"_recovery.zip");
                    ArrayList<File> filesToAdd = new ArrayList<File>();
                    filesToAdd.add(new File(Variables.EXPORT_PATH+"/"+Variables.valSchoolCode+"_recovery.sql"));
                    ZipParameters parameters = new ZipParameters();
                    parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
                    parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
                    parameters.setEncryptFiles(true);
                    parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
                    parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
                    parameters.setPassword("set01");
                    zipFile.addFiles(filesToAdd, parameters);
		} catch (Exception e) {
                    status=false;
                    e.printStackTrace();
		}
                return status;
	}
}
