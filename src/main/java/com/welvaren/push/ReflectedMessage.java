/*
 * Answers MessageOrBuilder's reflective calls for the hand-written push messages by reparsing.
 * Each call serializes the message with the subclass's toByteArray, parses those bytes as a
 * DynamicMessage of getDescriptorForType, and asks that copy. Nothing is cached, so every call
 * does a full serialize and parse and always sees the message's current fields. Subclasses supply
 * toByteArray and the descriptor.
 */
package com.welvaren.push;

import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

// MessageOrBuilder's reflective calls for the push messages, which are written by hand: each is answered by a
// DynamicMessage read back from the message's own bytes.
abstract class ReflectedMessage implements MessageOrBuilder {
   abstract byte[] toByteArray();

   private DynamicMessage dynamic() {
      try {
         return DynamicMessage.parseFrom(this.getDescriptorForType(), this.toByteArray());
      } catch (InvalidProtocolBufferException e) {
         // The interface methods declare no checked exception, so bytes the descriptor cannot read
         // become an unchecked IllegalStateException.
         throw new IllegalStateException(e);
      }
   }

   public Message getDefaultInstanceForType() {
      // Built straight from the descriptor, with no serialize or parse.
      return DynamicMessage.getDefaultInstance(this.getDescriptorForType());
   }

   public boolean isInitialized() {
      return this.dynamic().isInitialized();
   }

   public List<String> findInitializationErrors() {
      return this.dynamic().findInitializationErrors();
   }

   public String getInitializationErrorString() {
      return this.dynamic().getInitializationErrorString();
   }

   public Map<FieldDescriptor, Object> getAllFields() {
      return this.dynamic().getAllFields();
   }

   public boolean hasOneof(OneofDescriptor oneof) {
      return this.dynamic().hasOneof(oneof);
   }

   public FieldDescriptor getOneofFieldDescriptor(OneofDescriptor oneof) {
      return this.dynamic().getOneofFieldDescriptor(oneof);
   }

   public boolean hasField(FieldDescriptor field) {
      return this.dynamic().hasField(field);
   }

   public Object getField(FieldDescriptor field) {
      return this.dynamic().getField(field);
   }

   public int getRepeatedFieldCount(FieldDescriptor field) {
      return this.dynamic().getRepeatedFieldCount(field);
   }

   public Object getRepeatedField(FieldDescriptor field, int index) {
      return this.dynamic().getRepeatedField(field, index);
   }

   public UnknownFieldSet getUnknownFields() {
      // Fields present in the bytes but not in the descriptor end up here.
      return this.dynamic().getUnknownFields();
   }
}
