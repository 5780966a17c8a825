/*
 * Dumps the whole database named in DBCon by running mysqldump. The output is a recovery SQL file
 * named after the school code under the export folder, and the method waits for the dump to
 * finish.
 */
package talvalix.util;

import talvalix.db.DBCon;

public class DataBaseExport
{
  public static void main(String[] args)
  {
  }

  public boolean exportDB() {
    boolean status = false;
    String dbName = DBCon.DB_NAME;
    String dbUser = DBCon.DB_USER;
    String dbPass = DBCon.DB_PASSWORD;
    try
    {
      // arguments passed separately so the school code cannot add options
      String[] executeCmd = {"/opt/mathlab/lampp/bin/mysqldump", "-u", dbUser, "-p" + dbPass, dbName, "-r", Variables.EXPORT_PATH + "/" + Variables.valSchoolCode + "_recovery.sql"};

      Process runtimeProcess = Runtime.getRuntime().exec(executeCmd);
      // waitFor blocks until mysqldump exits. Only exit code 0 counts as success, and any
      // exception also leaves status false.
      int processComplete = runtimeProcess.waitFor();
      if (processComplete == 0)
      {
        System.out.println("Backup taken successfully");
        status = true;
      } else {
        System.out.println("Could not take mysql backup");
        status = false;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return status;
  }
}
