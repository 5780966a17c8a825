/*
 * An editor pane that renders question text as HTML. loadData swaps characters listed in one
 * mapping file for inline images and adds a space after characters listed in a second file. It
 * then wraps the text in a large green font followed by an image, writes the result to res.html
 * and loads that page into the pane.
 */
package talvalix.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JEditorPane;
import javax.swing.JFrame;

public class QuestionPane extends JEditorPane
    {
	
	public QuestionPane()
	    {
		super();
	    }
	
	public QuestionPane(String url) throws Exception
	{
	    super(url);
	}
	
	public QuestionPane(URL url) throws Exception
	{
	    super(url);
	}
	
	public void loadData(String content, String imagepath, boolean flag)
	{
		try
	{
	
	String path = "./resources/";
	String part1 = "<html><font face=\"ThoolikaTraditionalUnicode\" color=green size=8>";

		
	System.out.println("Here");
	
	Properties bundle = new Properties();
	// Each key in char_img.txt maps to an image name, and every occurrence of the key in content
	// becomes an img tag whose source is built from ./resources/img/ and that name.
	bundle.load(new InputStreamReader(new FileInputStream(path+"template/char_img.txt"),"UTF-8"));
	System.out.println("End");
	for(Enumeration keys = bundle.propertyNames(); keys.hasMoreElements();)
	{
	    String key = keys.nextElement().toString();
	    System.out.println(key);
	    String replace = bundle.getProperty(key);
	    CharSequence ch1 = key;
	    CharSequence ch2 = "<img src="+path+"img/"+replace+"/> ";
	    content = content.replace(ch1,ch2);
	}
	
	// The second file loads into the same Properties, so the loop below covers keys from both
	// files. The mapped values are ignored, and each key simply gains a trailing space.
	bundle.load(new InputStreamReader(new FileInputStream(path+"template/char_space.txt"),"UTF-8"));
	System.out.println("End");
	for(Enumeration keys = bundle.propertyNames(); keys.hasMoreElements();)
	{
	    String key = keys.nextElement().toString();
	    System.out.println(key);
	    String replace = bundle.getProperty(key);
	    CharSequence ch1 = key;
	    CharSequence ch2 = key+" ";
	    content = content.replace(ch1,ch2);
	}
	
	String part2  =content ;
	String part3  ="</font>";
	
	String part4 = "<img src=\"";
	String part5 = imagepath;
	String part6 = "\"/></html>";
	
	// res.html is written to the working directory in the platform default charset and replaced on
	// every call; setPage then reloads the pane from it.
	File fl = new File("res.html");
	FileOutputStream fout = new FileOutputStream(fl);
	fout.write((part1+part2+part3+part4+part5+part6).getBytes());
	fout.close();
	
	URL helpURL = fl.toURL();
	  setPage(helpURL);
	} catch (Exception e){
            
        }
	}	
	/**
	 * Sizes the buffer from available(), reads once and decodes with the platform default charset.
	 */
	public static String getData(String filePath) throws Exception
	{
		FileInputStream fin = new FileInputStream(filePath);
		 byte[] data;
	             data = new byte[fin.available()];
	       
		 fin.read(data);
		 fin.close();
		return new String(data);
	}
	
	/**
	 * Opens a 300 by 300 frame holding an empty read-only pane; closing the frame ends the JVM.
	 */
	public void test()  throws Exception
	{
		String corrs = getData("hoolika.txt");
		JFrame fr = new  JFrame();
		QuestionPane editorPane = new QuestionPane();
		editorPane.setEditable(false);
		fr.add(editorPane);
		fr.setVisible(true);
		fr.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		fr.setBounds(10,10,300,300);
	}
	public static void main(String a[]) throws Exception
	{
		new QuestionPane().test();
	}
    }
