package com.pritedor.teacher;

  public  
  
 final class Manifest {
   /**
    * Name of the app's own push message permission, prefixed with the com.pritedor.teacher package.
    */
   public static final class permission {
  
    public final static java.lang.String JPUSH_MESSAGE="com.pritedor.teacher.permission.JPUSH_MESSAGE";
  
}
}
