/*
 * Request data for editing queue entries: an action, an always-empty text and the target ids. The
 * offset is not stored; toString, hashCode and the custom serializer all use the fixed value 0.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import java.util.ArrayList;

import kotlinx.serialization.Serializable;

@Serializable(
   with = NzbgetEditQueueParamsSerializer.class
)
public final class NzbgetEditQueueParams {
   public final NzbgetEditQueueAction action;
   public final String text;
   public final ArrayList ids;
   public static final NzbgetEditQueueParams$Companion Companion = new NzbgetEditQueueParams$Companion();

   /**
    * The caller's list is stored as is, so later changes to it also change equality, hashing and
    * the serialized ids.
    */
   public NzbgetEditQueueParams(NzbgetEditQueueAction action, ArrayList ids) {
      this.action = action;
      this.text = "";
      this.ids = ids;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean result;
         if (other instanceof NzbgetEditQueueParams) {
            NzbgetEditQueueParams params = (NzbgetEditQueueParams) other;
            // action is compared by identity, which is exact for enum constants; text and ids use
            // equals.
            if (this.action == params.action && this.text.equals(params.text) && this.ids.equals(params.ids)) {
               return true;
            }

            result = false;
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.action.hashCode();
      // The fixed offset 0 takes part in the hash.
      result = (result * 31 + 0) * 31;
      // text is always empty, so this adds 0.
      int fieldHash = this.text.hashCode();
      result = (result + fieldHash) * 31;
      fieldHash = this.ids.hashCode();
      return result + fieldHash;
   }

   @Override
   public final String toString() {
      return "NzbgetEditQueueParams(action=" + this.action + ", offset=0, text=" + this.text + ", ids=" + this.ids + ")";
   }
}
