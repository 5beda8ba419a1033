/*
 * Maps a server type's numeric value to a fixed default ServerVersion constant, for example value
 * 4 to V10_0. Values without a case get a new ServerVersion(1, 0), created fresh on each call; a
 * null server type fails on getValue.
 */
package com.lanronia.change.schema.common.util;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerVersion;

public final class DefaultServerVersion {

   private DefaultServerVersion() {
   }
   
   public static ServerVersion getDefaultServerVersion(EnumServerType serverType) {
      ServerVersion serverVersion;
      switch (serverType.getValue()) {
         case 1:
            serverVersion = ServerVersion.V9_5;
            break;
         case 2:
            serverVersion = ServerVersion.V11_0;
            break;
         case 4:
            serverVersion = ServerVersion.V10_0;
            break;
         case 5:
            serverVersion = ServerVersion.V15_02;
            break;
         case 11:
            serverVersion = ServerVersion.V9_0;
            break;
         case 13:
            serverVersion = ServerVersion.V2_0;
            break;
         default:
            serverVersion = new ServerVersion(1, 0);
      }
      return serverVersion;
   }

}
