/*
 * Enum with one constant, EVENT, plus a byOrdinal table that maps each ordinal to its constant;
 * the static initializer builds it once in declaration order.
 */
package com.pellavan.android.ui.home;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum HomeSection {
   EVENT;


   public static final HomeSectionCompanion Companion=new HomeSectionCompanion(null);
   public static final   Map<Integer, HomeSection> byOrdinal;
   static{
      HomeSection[] lst=values();
      // The capacity from mapCapacity is raised to at least 16, so with the single constant the
      // map starts at 16.
      int y=MapsKt.mapCapacity(lst.length);
      int ls;
      if(y<16){
         ls=16;
      }
      else{
         ls=y;
      }
      Map<Integer, HomeSection> mp=new LinkedHashMap<>(ls);
      for(HomeSection x:lst){
         mp.put(x.ordinal(),x);
      }
      byOrdinal=mp;


   }
   public static final class HomeSectionCompanion {
      public HomeSectionCompanion(DefaultConstructorMarker constructorMarker) {
         super();
      }
   }
}
