/*
 * Holds constant addresses of sample PDF, video, MP3, ZIP and DOC downloads, plus a downloads
 * directory name.
 */
package com.seldarix.info;

public class Utils
{
  public static final String downloadPdfUrl = "http://androhub.com/demo/demo.pdf";
  public static final String downloadVideoUrl = "http://androhub.com/demo/demo.mp4";
  public static final String downloadMp3Url = "http://androhub.com/demo/demo.mp3";
  public static final String downloadZipUrl = "http://androhub.com/demo/demo.zip";
  public static final String downloadDocUrl = "http://androhub.com/demo/demo.doc";

  public static final String downloadDirectory = "Downloads";
}
