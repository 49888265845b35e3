import React from 'react';
import {AppRegistry, Text} from 'react-native';
import renderer from 'react-test-renderer';

it("registers 'Meclov', a root component that shows the app's name", () => {
  const registerComponent = jest.spyOn(AppRegistry, 'registerComponent');
  require('../index');

  expect(registerComponent).toHaveBeenCalledWith('Meclov', expect.any(Function));
  const Meclov = registerComponent.mock.calls.find(([name]) => name === 'Meclov')[1]();
  let tree;
  renderer.act(() => {
    tree = renderer.create(<Meclov />);
  });
  expect(tree.root.findByType(Text).props.children).toBe('Meclov');
});
