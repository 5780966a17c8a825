package talvalix.util;

import java.io.File;

/**
 * Dry run over the images folder that only prints the fields parsed from each file name; nothing
 * is stored.
 */
public class QuestionLoader {

    public static void main(String[] args) {
        // Specify the path to your folder using the appropriate path separator for your OS
        String folderPath = "/home/labuser/NetBeans/MathLab/images";  // Use "\\" for Windows

        // Create a File object for the folder
        File folder = new File(folderPath);

        // Get a list of files in the folder
        File[] listOfFiles = folder.listFiles();

        // Check if the folder exists and is a directory
        if (listOfFiles != null) {
            for (File file : listOfFiles) {
                // Check if the current file is a file
                if (file.isFile()) {
                    // Get the name of the file without extension
                    String fileName = file.getName();
                    System.err.println(fileName);
                    // Find the index of the dot (.)
                    int dotIndex = fileName.lastIndexOf('.');

                    // Extract the part of the filename before the dot for nameWithoutExtension
                    String nameWithoutExtension = (dotIndex == -1) ? fileName : fileName.substring(0, dotIndex);

                    // Extract the file extension
                    String fileExtension = (dotIndex == -1) ? "" : fileName.substring(dotIndex + 1);

                    // Print the results for nameWithoutExtension and fileExtension
                    System.out.println("Filename without extension: " + nameWithoutExtension);
                    System.out.println("File extension: " + fileExtension);
                    // Parse the filename and extract information
                    parseFileName(fileName);
                }
            }
        } else {
            System.out.println("The specified folder does not exist or is not a directory.");
        }
    }

    /**
     * Here the full name is used, so the question number keeps the extension, e.g. "E8L3Q5.jpg"
     * gives question "5.jpg". A name with no 'Q' throws.
     */
    private static void parseFileName(String fileName) {
        // Parse the filename and extract information
        String medium = fileName.substring(0, 1);
        String clazz = fileName.substring(1, 2);
        // Starts at index 3, past the medium, the class and the 'L' at index 2.
        String labNumber = fileName.substring(3, fileName.indexOf('Q'));
        String questionNumber = fileName.substring(fileName.indexOf('Q') + 1);

        // Print the results
        System.out.println("Filename: " + fileName);
        System.out.println("Medium: " + medium);
        System.out.println("Class: " + clazz);
        System.out.println("Lab Number: " + labNumber);
        System.out.println("Question Number: " + questionNumber);
        System.out.println("-------------------------");
    }
}
