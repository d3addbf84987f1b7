/*
 * Read view of an enum value message: its number, default instance and initialization state.
 */
package easy.launcher;

public interface EnumValueOrBuilder extends MessageBuilder {
  @Override
  ProtoMessage getDefaultInstanceForType();

  int getValue();

  @Override
  boolean isInitialized();
}
