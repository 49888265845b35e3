import React from 'react';
import {AppRegistry, Text} from 'react-native';

const Meclov = () => <Text>Meclov</Text>;

// MainActivity asks for this name.
AppRegistry.registerComponent('Meclov', () => Meclov);
